package com.qualevik.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backendstub.BackendServer
import com.alibaba.android.arouter.launcher.ARouter
import com.qualevik.android.util.MMKVUtil
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Shared by the tests: the backend stand-in (one per sandbox, started before the app's Api class
 * reads api.base.url), waiting for answers on the main looper, and the process-wide state that a
 * new Application per test would otherwise meet (the app's single-assignment context, EventBus,
 * ARouter's init flag).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    companion object {
        val server: BackendServer by lazy {
            BackendServer.start(0).also { System.setProperty("api.base.url", it.baseUrl) }
        }
    }

    init {
        server
    }

    val app get() = RuntimeEnvironment.getApplication()

    @After
    fun resetProcessState() {
        AppApplication::class.java.getDeclaredField("application\$delegate").let { f ->
            f.isAccessible = true
            val delegate = f.get(null)
            delegate.javaClass.getDeclaredField("value").apply { isAccessible = true }.set(delegate, null)
        }
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        for (c in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            c.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
    }

    /** A user of the backend stand-in, logged in on the app's side (token saved as the app does). */
    fun login(phone: String = "13911112222"): backendstub.User {
        val user = synchronized(server.state) { server.state.userByPhone(phone) ?: server.state.addUser(phone) }
        MMKVUtil.saveToken(synchronized(server.state) { server.state.newToken(user) })
        return user
    }

    /** Runs the main looper, its clock moving on, until [done] holds (network answers arrive on it). */
    fun idleUntil(timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            assertTrue("timed out waiting", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** Runs the main looper as [idleUntil] does for [ms] of real time (time for answers that must not come). */
    fun idleRealTime(ms: Long) {
        val end = System.currentTimeMillis() + ms
        idleUntil { System.currentTimeMillis() > end }
    }

    /** Runs [block] while the backend drops every request. */
    fun <T> unreachable(block: () -> T): T {
        server.unreachable = true
        try {
            return block()
        } finally {
            server.unreachable = false
        }
    }

    fun toastSoon(): String {
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /** The Activity that the app's last startActivity (ARouter or an Intent) opened, started. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> nextStarted(): T {
        val intent = shadowOf(app).nextStartedActivity
        return launch(Class.forName(intent.component!!.className) as Class<T>, intent)
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A phone number no server user has yet (the server's state lasts as long as the JVM). */
    fun freshPhone(): String = synchronized(server.state) {
        generateSequence { "137" + (10000000..99999999).random() }.first { server.state.userByPhone(it) == null }
    }

    /** The server user whose token the app has saved, or null. */
    fun savedUser(): backendstub.User? = synchronized(server.state) { server.state.userByToken(MMKVUtil.token) }

    fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** Taps the row showing [text] in the popup window shown last (the app's action sheets). */
    fun clickPopupRow(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(shadowOf(app).latestPopupWindow.contentView)!!.performClick()
    }

    /** The text of the first toast that [action] leads to. */
    fun toastAfter(action: () -> Unit): String {
        ShadowToast.reset()
        action()
        return toastSoon()
    }

    /** Asks [refresh] for its next page as a pull-up does and waits until that load has finished. */
    fun loadMore(refresh: com.scwang.smart.refresh.layout.SmartRefreshLayout) {
        refresh.autoLoadMore()
        idleUntil { refresh.state != com.scwang.smart.refresh.layout.constant.RefreshState.None }
        idleUntil { refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
    }

    /** The laid-out row of [list] at [position] (waits for the pending layout). */
    fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): View {
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Drags [list] a little at a time, as a finger does, until the row at [position] is laid out. */
    fun scrollToRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        val down = position > list.getChildAdapterPosition(list.getChildAt(0))
        while (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollBy(0, if (down) 40 else -40)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** A My-list screen in edit mode: taps the rows at [positions] (scrolling to each, then back), deletes them and returns the toast. */
    fun deleteRows(a: Activity, vararg positions: Int): String {
        val list = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_comment)
        positions.forEach { scrollToRow(list, it); row(list, it).performClick() }
        scrollToRow(list, 0)
        assertEquals(a.getString(R.string.delete_with, "${positions.size}"), a.findViewById<TextView>(R.id.txt_delete).text.toString())
        a.click(R.id.txt_delete)
        return toastAfter { clickInDialog(R.id.txt_sure) }
    }

    /**
     * A My-list screen showing [rowIds] (top row first, 12 rows on two pages): pages to the end, then
     * in edit mode deletes rows 0 and 9, then rows 0 and 8. Each delete ends on [toast] and takes only
     * the rows ticked for it, on screen and on the server ([onServer]: the ids it still holds).
     */
    fun pagesToTheEndThenDeletesTwice(a: Activity, toast: String, rowIds: List<Int>, onServer: () -> Set<Int>) {
        val list = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_comment)
        val refresh = a.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.layer_smart_refresh)
        idleUntil { refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None && list.adapter!!.itemCount == 10 }
        loadMore(refresh)
        assertEquals(12, list.adapter!!.itemCount)
        loadMore(refresh)   // the third page is empty: the rows stay
        assertEquals(12, list.adapter!!.itemCount)
        assertEquals(View.GONE, a.findViewById<View>(R.id.layer_emptya).visibility)
        a.click(R.id.txt_right)
        a.click(R.id.txt_delete)
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog())   // nothing selected: no confirmation
        // rows 0 and 9, scrolled to and back: the recycled rows keep each selection
        assertEquals(toast, deleteRows(a, 0, 9))
        assertEquals(rowIds.toSet() - rowIds[0] - rowIds[9], onServer())
        assertEquals(10, list.adapter!!.itemCount)
        // the done delete leaves nothing selected: the next one takes only the newly ticked rows
        assertEquals(toast, deleteRows(a, 0, 8))
        assertEquals(rowIds.toSet() - rowIds[0] - rowIds[9] - rowIds[1] - rowIds[10], onServer())
        assertEquals(8, list.adapter!!.itemCount)
    }

    /** A My-list screen: enters edit mode, selects all, confirms the delete and waits for the list to empty. */
    fun deleteAll(a: Activity) {
        a.click(R.id.txt_right)
        a.click(R.id.txt_select_all)
        idleUntil { a.findViewById<TextView>(R.id.txt_select_all).text.toString() == a.getString(R.string.txt_select_cancel_all) }
        a.click(R.id.txt_delete)
        clickInDialog(R.id.txt_sure)
        idleUntil { a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_comment).adapter!!.itemCount == 0 }
    }

    /** Taps the view [id] (e.g. the sure button) in the dialog shown last. */
    fun clickInDialog(id: Int) = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
}
