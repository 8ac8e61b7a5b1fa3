/*
 * Robolectric tests of the my-comments screen against the in-process stub server. Each test logs
 * in a fresh user, seeds comments straight into server.state while holding its lock, opens the
 * screen through AppBridge, and checks both the list and the server afterwards. The comment and
 * myInfoIds helpers write and read only the rows of the user in me, and the @After hook removes
 * those rows again. As a result, the shared state holds none of this user's comments for later
 * tests. The me field has to be set by login before any of these helpers or the hook runs.
 */
package com.qualevik.android.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backendstub.Comment
import backendstub.User
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.ui.adapter.MyCommentAdapter
import com.qualevik.android.util.AppBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MyCommentTest : AppTestBase() {

    private lateinit var me: User

    /** One comment of [me] on each of [infoIds], the last one newest. */
    private fun comment(vararg infoIds: Int) = synchronized(server.state) {
        val s = server.state
        // Each new id is one more than the largest id present, which keeps ids unique. maxOf
        // throws on an empty list, so the state must already hold at least one comment. s.now() is
        // read once per argument, so later arguments get the same or later times.
        infoIds.forEach { s.comments += Comment(s.comments.maxOf { c -> c.id } + 1, it, me.id, "我的评论$it", s.now()) }
    }

    private fun myInfoIds() = synchronized(server.state) { server.state.comments.filter { it.userId == me.id }.map { it.infoId }.toSet() }

    @After
    fun dropMyComments() = synchronized(server.state) { server.state.comments.removeAll { it.userId == me.id }; Unit }

    private fun open(): MyCommentActivity {
        AppBridge.openPage(AppBridge.MyCommentActivity)
        return nextStarted()
    }

    private val MyCommentActivity.list get() = findViewById<RecyclerView>(R.id.recycler_comment)

    @Test
    fun pagesToTheEndThenDeletesTheTappedComments() {
        me = login(freshPhone())
        // Twelve comments fill more than one page of ten rows, so the shared helper has a second
        // page to load.
        val ids = synchronized(server.state) { server.state.infos.take(12).map { it.id } }
        comment(*ids.toIntArray())
        // newest first: the top row is the comment on the twelfth item
        pagesToTheEndThenDeletesTwice(open(), "删除成功", ids.reversed()) { myInfoIds() }
    }

    @Test
    fun selectAllDeletesOnlyTheLoadedComments() {
        me = login(freshPhone())
        comment(101, 102)
        val a = open()
        // Waiting for the two rows fixes what the screen holds before comment 103 is added behind
        // its back.
        idleUntil { a.list.adapter!!.itemCount == 2 }
        comment(103)   // made elsewhere after the list loaded
        deleteAll(a)
        // Only 103 is left, because select-all deleted the two loaded rows rather than every
        // comment this user has on the server.
        assertEquals(setOf(103), myInfoIds())
        // the emptied list leaves edit mode, with nothing selected
        assertEquals(a.getString(R.string.delete), a.findViewById<TextView>(R.id.txt_delete).text.toString())
        assertEquals(View.GONE, a.findViewById<View>(R.id.layer_edit_bottom).visibility)
        assertEquals(a.getString(R.string.edit), a.findViewById<TextView>(R.id.txt_right).text.toString())
    }

    @Test
    fun rowsShowUpToThreeImagesAndARecycledRowNoStaleThird() {
        me = login(freshPhone())
        val infos = synchronized(server.state) { listOf("105", "107", "109").map { server.state.info(it) } }
        val picture = synchronized(server.state) { server.state.info("102").images[0] }
        // Items 105, 107 and 109 get four, three and two copies of one picture taken from item
        // 102. The finally block empties these image lists again.
        synchronized(server.state) { infos.zip(listOf(4, 3, 2)).forEach { (info, n) -> info.images = List(n) { picture } } }
        try {
            comment(105, 107, 109)   // newest first: two, three, then four images
            val a = open()
            idleUntil { a.list.adapter!!.itemCount == 3 }
            val adapter = a.list.adapter as MyCommentAdapter
            // One holder made by hand and bound to several positions in turn acts like a
            // RecyclerView reusing a single row view.
            val holder = adapter.onCreateViewHolder(a.list, 0)
            val slots = listOf(holder.bind.ivTop1, holder.bind.ivTop2, holder.bind.ivTop3)
            // Position 2 is the oldest comment, on item 105 with four images, so all three slots
            // must show a picture.
            adapter.onBindViewHolder(holder, 2)
            assertTrue(slots.all { it.visibility == View.VISIBLE && it.drawable != null })
            adapter.onBindViewHolder(holder, 1)
            adapter.onBindViewHolder(holder, 0)
            // The same holder was bound to the three-image row and then to the two-image row at
            // position 0. Its third slot must be INVISIBLE, not still showing the earlier picture.
            assertEquals(View.INVISIBLE, holder.bind.ivTop3.visibility)
        } finally {
            synchronized(server.state) { infos.forEach { it.images = listOf() } }
        }
    }
}
