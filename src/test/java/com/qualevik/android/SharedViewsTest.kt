/*
 * Checks the shared loading dialog, the empty and net-error layers with their retry, and the
 * toasting of a server refusal, by driving real screens against the test backend. Each test sets
 * server data under its lock, opens a screen through launch or AppBridge.openPage and nextStarted,
 * then runs the main looper with idleUntil until the views change. Inside unreachable every
 * request is dropped so the error layers appear; after it, requests go through again, which lets
 * the retry succeed.
 */
package com.qualevik.android

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.android.common.wiget.AnimDialog
import com.qualevik.android.ui.MainActivity
import com.qualevik.android.ui.MyLikeActivity
import com.qualevik.android.ui.NewsDetailActivity
import com.qualevik.android.ui.SetActivity
import com.qualevik.android.util.AppBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Job 31: the loading dialog, the empty and net-error layers with their retry, the server's message. */
class SharedViewsTest : AppTestBase() {

    /**
     * Counts the rows of the RecyclerView with [id] below this view; the adapter must already be
     * set, or the !! throws.
     */
    private fun View.count(id: Int) = findViewById<RecyclerView>(id).adapter!!.itemCount

    @Test
    fun hotListShowsTheNetErrorLayerWhoseRetryLoadsTheList() {
        // The hot-list request is dropped inside unreachable, so the net-error layer shows; the
        // layer is returned for use once the server answers again.
        val layer = unreachable {
            val main = launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
            main.findViewById<View>(R.id.layer_net_errora).also { idleUntil { it.visibility == View.VISIBLE } }
        }
        // The layer's parent is the page that holds rec_hot_list, so the row count is searched
        // there.
        val page = layer.parent as View
        assertEquals(0, page.count(R.id.rec_hot_list))
        // Clicking the layer is the retry: with the server back, rows arrive and the layer hides.
        layer.performClick()
        idleUntil { page.count(R.id.rec_hot_list) > 0 }
        assertEquals(View.GONE, layer.visibility)
    }

    @Test
    fun listScreenRetriesFromItsNetErrorLayerAndShowsTheEmptyLayerForNoRows() {
        // A fresh phone gives a user with no likes, so the list holds only what the test adds.
        val me = login(freshPhone())
        val likes = unreachable {
            AppBridge.openPage(AppBridge.MyLikeActivity)
            nextStarted<MyLikeActivity>().also { a -> idleUntil { a.findViewById<View>(R.id.layer_net_error).visibility == View.VISIBLE } }
        }
        // The like is added after the failed load, so only the retry can fetch it: one row, and
        // neither layer showing.
        synchronized(server.state) { me.likes[server.state.infos.first().id] = server.state.now() }
        likes.click(R.id.layer_net_error)
        idleUntil { likes.window.decorView.count(R.id.recycler_comment) == 1 }
        assertEquals(View.GONE, likes.findViewById<View>(R.id.layer_net_error).visibility)
        assertEquals(View.GONE, likes.findViewById<View>(R.id.layer_emptya).visibility)

        // A second fresh login replaces the saved token, so the new screen gets no rows and shows
        // the empty layer, not the net-error one.
        login(freshPhone())
        AppBridge.openPage(AppBridge.MyLikeActivity)
        val none = nextStarted<MyLikeActivity>()
        idleUntil { none.findViewById<View>(R.id.layer_emptya).visibility == View.VISIBLE }
        assertEquals(View.GONE, none.findViewById<View>(R.id.layer_net_error).visibility)
    }

    @Test
    fun loadingDialogsCoverTheirRequestsAndTheServersRefusalIsToasted() {
        val me = login(freshPhone())
        val info = synchronized(server.state) {
            // An item of info_type "0" that this user has already liked, so the later like is
            // refused by the server.
            server.state.infos.first { it.info_type == "0" }.also { me.likes[it.id] = server.state.now() }
        }
        // Holding the server's lock keeps each answer back until the dialog has been seen.
        val a = synchronized(server.state) {
            AppBridge.openPage(AppBridge.NewsDetailActivity, info.id.toString(), info.category_id, true)
            nextStarted<NewsDetailActivity>()
        }
        // The latest dialog here is the detail's loading dialog; it must close once the lock is
        // released and the answer is read.
        val detailLoading = ShadowDialog.getLatestDialog()
        assertTrue(detailLoading.isShowing)
        idleUntil { !detailLoading.isShowing }
        // Cleared so the toast checked at the end comes from the like, not from the detail load.
        ShadowToast.reset()
        val likeLoading = synchronized(server.state) {
            // The like is tapped while the lock is still held, so a second, different loading
            // dialog must be showing before any answer.
            a.binding.ivLike.performClick()
            ShadowDialog.getLatestDialog().also { assertTrue(it !== detailLoading && it.isShowing) }
        }
        idleUntil { !likeLoading.isShowing }
        assertTrue(ShadowToast.showedToast("您已经点过赞了"))
    }

    @Test
    fun animDialogShownAgainAfterItsAnimatedDismissShowsItsContent() {
        val dialog = AnimDialog(launch(SetActivity::class.java))
        dialog.setContentView(TextView(dialog.context).apply { text = "内容" })
        dialog.show()
        dialog.dismissWithAnimation()
        // One second of looper time lets the dismiss animation run out before the dialog is shown
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(dialog.isShowing)
        dialog.show()
        // The content root must be visible again on the second show, after the animated dismiss.
        assertEquals(View.VISIBLE, dialog.window!!.decorView.findViewById<View>(android.R.id.content).visibility)
    }
}
