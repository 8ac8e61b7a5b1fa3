package com.qualevik.android.ui

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import backendstub.User
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.util.AppBridge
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
        pagesToTheEndThenDeletesTwice(a, "已取消关注", ids) { synchronized(server.state) { me.collections.keys.toSet() } }
    }
}
