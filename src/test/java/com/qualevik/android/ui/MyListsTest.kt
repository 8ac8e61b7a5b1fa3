package com.qualevik.android.ui

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import backendstub.User
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.util.AppBridge
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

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
            s.infos.take(n).map { it.id }.onEachIndexed { i, id -> acts(me)[id] = s.now().minusMinutes(i.toLong()) }
        }
    }

    private fun <T : Activity> open(route: String): T {
        AppBridge.openPage(route)
        return nextStarted()
    }

    private val Activity.list get() = findViewById<RecyclerView>(R.id.recycler_comment)
    private val Activity.refresh get() = findViewById<SmartRefreshLayout>(R.id.layer_smart_refresh)

    private fun pageToTheEnd(a: Activity) {
        idleUntil { a.refresh.state == RefreshState.None && a.list.adapter!!.itemCount == 10 }
        loadMore(a.refresh)
        assertEquals(12, a.list.adapter!!.itemCount)
        loadMore(a.refresh)   // the third page is empty: the rows stay
        assertEquals(12, a.list.adapter!!.itemCount)
    }

    @Test
    fun likesListTheLikedItemsNewestFirst() {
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
        pageToTheEnd(a)
        a.click(R.id.txt_right)
        assertEquals("删除成功", deleteRows(a, 0, 9))
        assertEquals(ids.toSet() - ids[0] - ids[9], synchronized(server.state) { me.views.keys.toSet() })
        assertEquals(10, a.list.adapter!!.itemCount)
        // the done delete leaves nothing selected: the next one takes only the newly ticked rows
        assertEquals("删除成功", deleteRows(a, 0, 8))
        assertEquals(ids.toSet() - ids[0] - ids[9] - ids[1] - ids[10], synchronized(server.state) { me.views.keys.toSet() })
        assertEquals(8, a.list.adapter!!.itemCount)
    }

    @Test
    fun historySelectAllDeletesEveryViewEvenOnesNotLoaded() {
        seed(User::views, 2)
        val a = open<MyHistoryActivity>(AppBridge.MyHistoryActivity)
        idleUntil { a.list.adapter!!.itemCount == 2 }
        synchronized(server.state) { me.views[301] = server.state.now() }   // viewed elsewhere after the list loaded
        deleteAll(a)
        assertEquals(emptySet<Int>(), synchronized(server.state) { me.views.keys.toSet() })
    }

    @Test
    fun followedPagesToTheEndThenRemovesTheSelectedRows() {
        val ids = seed(User::collections, 12)
        val a = open<MyFollowHotActivity>(AppBridge.MyFollowHotActivity)
        pageToTheEnd(a)
        a.click(R.id.txt_right)
        a.click(R.id.txt_delete)
        assertNull(ShadowDialog.getLatestDialog())   // nothing selected: no confirmation
        assertEquals("已取消关注", deleteRows(a, 0, 1))
        assertEquals(ids.toSet() - ids[0] - ids[1], synchronized(server.state) { me.collections.keys.toSet() })
        assertEquals(10, a.list.adapter!!.itemCount)
        assertEquals("已取消关注", deleteRows(a, 0, 8))
        assertEquals(ids.toSet() - ids[0] - ids[1] - ids[2] - ids[10], synchronized(server.state) { me.collections.keys.toSet() })
        assertEquals(8, a.list.adapter!!.itemCount)
    }
}
