/*
 * Tests the notice list on the main screen's message tab. msgTab launches MainActivity with the
 * launcher intent, selects the message tab, and waits until the first page has loaded and the
 * refresh layout is idle. The tests then open one notice, page to the end of the list, and mark
 * everything read. Each step is checked in two places: the unread dot on each row and the user's
 * readNotices on the server.
 */
package com.qualevik.android.ui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import backendstub.Notice
import com.google.android.material.tabs.TabLayout
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.ui.fragment.MsgFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NoticeTest : AppTestBase() {

    /** The Msg tab of a started app, its first page of notices loaded. */
    private fun msgTab(): View {
        val main = launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        main.findViewById<TabLayout>(R.id.tab_home).getTabAt(MainActivity.TAB_POSITION_MSG)!!.select()
        // The fragment is taken from MainActivity's fragmentList at the message tab's index, and
        // its root view is returned.
        val v = (MainActivity.fragmentList[MainActivity.TAB_POSITION_MSG] as MsgFragment).requireView()
        // The first page holds min(10, notice count). With 7 notices it waits for 7 rows; with 15
        // it waits for 10.
        val n = minOf(10, synchronized(server.state) { server.state.data.notices.size })
        idleUntil { v.list.adapter!!.itemCount == n && v.findViewById<SmartRefreshLayout>(R.id.layer_smart_refresh).state == RefreshState.None }
        return v
    }

    private val View.list get() = findViewById<RecyclerView>(R.id.rec_notice_list)
    private fun dot(row: View) = row.findViewById<View>(R.id.iv_dot_official).visibility

    @Test
    fun openingANoticeShowsItAndMarksItsRowRead() {
        val me = login(freshPhone())
        val tab = msgTab()
        // Rows are ordered newest first by createdAt, so index 1 is the second newest notice, the
        // same one as row 1.
        val notice = synchronized(server.state) { server.state.data.notices.sortedByDescending { it.createdAt }[1] }
        assertEquals(View.VISIBLE, dot(row(tab.list, 1)))
        row(tab.list, 1).performClick()
        val web = nextStarted<WebActivity>()
        assertEquals(notice.content, shadowOf(web.findViewById<WebView>(R.id.web_content)).lastLoadDataWithBaseURL.data)
        // Row 1's dot hides without the test reloading the list.
        idleUntil { dot(row(tab.list, 1)) == View.INVISIBLE }
        assertEquals(setOf(notice.id), synchronized(server.state) { me.readNotices.toSet() })
        // Row 0 still shows its dot, since only the opened notice was marked read.
        assertEquals(View.VISIBLE, dot(row(tab.list, 0)))
    }

    @Test
    fun noticesPageToTheEndAndReadAllClearsEveryDot() {
        val me = login(freshPhone())
        val added = synchronized(server.state) {
            val s = server.state
            (1..12 - s.data.notices.size).map { Notice("old$it", "旧公告$it", "<p>$it</p>").apply { createdAt = s.now().minusDays(100L + it) } }
                .also { s.data.notices += it }
        }
        try {
            val tab = msgTab()
            val refresh = tab.findViewById<SmartRefreshLayout>(R.id.layer_smart_refresh)
            loadMore(refresh)
            assertEquals(12, tab.list.adapter!!.itemCount)
            loadMore(refresh)
            // A third load finds nothing more, and the twelve rows stay.
            assertEquals(12, tab.list.adapter!!.itemCount)

            assertEquals("已全部标为已读", toastAfter { tab.findViewById<View>(R.id.txt_right).performClick() })
            // read all reloads from the first page
            idleUntil { tab.list.adapter!!.itemCount == 10 && (0 until tab.list.childCount).all { dot(tab.list.getChildAt(it)) == View.INVISIBLE } }
            assertEquals(synchronized(server.state) { server.state.data.notices.map { it.id }.toSet() }, synchronized(server.state) { me.readNotices.toSet() })
        } finally {
            // Removes only the notices this test added, so other tests see the original list
            // again.
            synchronized(server.state) { server.state.data.notices.removeAll(added) }
        }
    }
}
