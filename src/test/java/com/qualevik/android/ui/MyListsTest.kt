/*
 * Tests three lists that share one layout and one adapter: liked items, viewed history and
 * followed items. seed gives a new user entries in one of their maps (likes, views or
 * collections), keyed by item id and stamped one minute apart. Because of this, the returned ids
 * are already in the newest-first order the screens should show. Each test opens its screen
 * through AppBridge, waits for rows, and checks the user's map in server.state afterwards. The
 * @After hook takes the user out of the server's user list.
 */
package com.qualevik.android.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backendstub.User
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.util.AppBridge
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** My likes, my history and my followed hot items (one screen layout, one adapter). */
class MyListsTest : AppTestBase() {

    private lateinit var me: User

    // likes and collections count towards the items' hot values that other tests rank by
    @After
    fun dropMe() = synchronized(server.state) { server.state.users.remove(me); Unit }

    /** A new user [me] who acted on the first [n] news items, the first one latest; their ids. */
    private fun seed(acts: (User) -> MutableMap<Int, java.time.LocalDateTime>, n: Int): List<Int> {
        me = login(freshPhone())
        return synchronized(server.state) {
            val s = server.state
            // Entry i is stamped now minus i minutes. The first id is stamped now and the twelfth
            // eleven minutes earlier, so the ids come back newest first.
            s.infos.take(n).map { it.id }.onEachIndexed { i, id -> acts(me)[id] = s.now().minusMinutes(i.toLong()) }
        }
    }

    private fun <T : Activity> open(route: String): T {
        AppBridge.openPage(route)
        return nextStarted()
    }

    private val Activity.list get() = findViewById<RecyclerView>(R.id.recycler_comment)

    @Test
    fun likesListTheLikedItemsNewestFirst() {
        // User::likes is passed as a function from a user to that user's map, so seed writes into
        // the logged-in user's own likes.
        val ids = seed(User::likes, 2)
        val a = open<MyLikeActivity>(AppBridge.MyLikeActivity)
        idleUntil { a.list.adapter!!.itemCount == 2 }
        ids.forEachIndexed { i, id ->
            assertTrue(synchronized(server.state) { server.state.info("$id").sub_title } in texts(row(a.list, i)))
        }
    }

    @Test
    fun historyPagesToTheEndThenDeletesTheTappedRows() {
        val ids = seed(User::views, 12)
        val a = open<MyHistoryActivity>(AppBridge.MyHistoryActivity)
        pagesToTheEndThenDeletesTwice(a, "删除成功", ids) { synchronized(server.state) { me.views.keys.toSet() } }
    }

    @Test
    fun historySelectAllDeletesOnlyTheLoadedViews() {
        seed(User::views, 2)
        val a = open<MyHistoryActivity>(AppBridge.MyHistoryActivity)
        idleUntil { a.list.adapter!!.itemCount == 2 }
        // Item 301 is viewed only after the two rows loaded, so it is outside what select-all can
        // reach.
        synchronized(server.state) { me.views[301] = server.state.now() }   // viewed elsewhere after the list loaded
        deleteAll(a)
        assertEquals(setOf(301), synchronized(server.state) { me.views.keys.toSet() })
    }

    @Test
    fun historyRowsLoadedUnderSelectAllAreNotSelected() {
        val ids = seed(User::views, 12)
        val a = open<MyHistoryActivity>(AppBridge.MyHistoryActivity)
        val refresh = a.findViewById<SmartRefreshLayout>(R.id.layer_smart_refresh)
        // The test waits for the first page of ten and an idle refresh layout before entering edit
        // mode.
        idleUntil { refresh.state == RefreshState.None && a.list.adapter!!.itemCount == 10 }
        a.click(R.id.txt_right)
        a.click(R.id.txt_select_all)
        // The second page of two rows arrives after everything on screen has been selected.
        loadMore(refresh)
        assertEquals(12, a.list.adapter!!.itemCount)
        // The label is the select-all string again, because the two new rows came in unselected.
        assertEquals(a.getString(R.string.txt_select_all), a.findViewById<TextView>(R.id.txt_select_all).text.toString())
        scrollToRow(a.list, 11)
        // The new row shows its checkbox, since the list is still in edit mode.
        assertEquals(View.VISIBLE, row(a.list, 11).findViewById<View>(R.id.cb_delete).visibility)
        a.click(R.id.txt_delete)
        assertEquals("删除成功", toastAfter { clickInDialog(R.id.txt_sure) })
        // Only the ten rows that were selected are deleted. The two rows loaded afterwards,
        // ids[10] and ids[11], are kept.
        assertEquals(setOf(ids[10], ids[11]), synchronized(server.state) { me.views.keys.toSet() })
    }

    @Test
    fun aVideoPausedAndResumedInTheHistoryGoesOnPlaying() {
        me = login(freshPhone())
        synchronized(server.state) { me.views[103] = server.state.now() }
        val a = open<MyHistoryActivity>(AppBridge.MyHistoryActivity)
        idleUntil { a.list.adapter!!.itemCount == 1 }
        val player = row(a.list, 0).findViewById<JzvdStd>(R.id.jz_video)
        // The first click starts playback. Each loop pass then pauses and resumes.
        player.startButton.performClick()
        repeat(2) {   // pause, resume: the second resume finds this player already the current one
            player.startButton.performClick()
            player.startButton.performClick()
            assertEquals(Jzvd.STATE_PLAYING, player.state)
        }
    }

    @Test
    fun followedPagesToTheEndThenRemovesTheSelectedRows() {
        val ids = seed(User::collections, 12)
        val a = open<MyFollowHotActivity>(AppBridge.MyFollowHotActivity)
        pagesToTheEndThenDeletesTwice(a, "已取消关注", ids) { synchronized(server.state) { me.collections.keys.toSet() } }
    }
}
