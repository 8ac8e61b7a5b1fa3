/*
 * Exercises the news detail screen, opened through AppBridge the same way the hot lists open it.
 * It checks text and video items, paging and posting comments, likes and follows, share cards
 * carrying an invite QR code, and the reading reward countdown. open waits until the title matches
 * the server's item, so every later check sees loaded data. Robolectric's main looper is driven by
 * idleUntil and idleFor, and shadowOf(app) gives access to popups, broadcasts and started
 * activities. ShareAction.last holds the most recent share and is cleared before the checks that
 * read it.
 */
package com.qualevik.android.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import backendstub.Comment
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.databinding.LayerShareDetailBinding
import com.qualevik.android.util.AppBridge
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class NewsDetailTest : AppTestBase() {

    private fun info(id: String) = synchronized(server.state) { server.state.info(id) }

    /** Opens the item as the hot lists do and waits for its detail. */
    private fun open(id: String, category: String = "1"): NewsDetailActivity {
        AppBridge.openPage(AppBridge.NewsDetailActivity, id, category, true)
        val a = nextStarted<NewsDetailActivity>()
        // Matching the title against server state makes sure the detail request has completed, not
        // just that the activity started.
        idleUntil { a.binding.txtTitle.text.toString() == info(id).title }
        return a
    }

    /**
     * Advances the main looper's clock by the given number of seconds and runs every task due in
     * that span. Timers and playback progress move without any real waiting.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Only rows currently attached to the RecyclerView are read, so a comment scrolled out of view
     * does not appear here.
     */
    private fun commentRows(a: NewsDetailActivity) = (0 until a.binding.recComment.childCount).map {
        a.binding.recComment.getChildAt(it).findViewById<TextView>(R.id.txt_content).text.toString()
    }

    /**
     * The ImageView must hold a BitmapDrawable; any other drawable makes the cast throw.
     */
    private fun decodeQr(v: ImageView) = decodeQr((v.drawable as BitmapDrawable).bitmap)

    private fun decodeQr(bmp: Bitmap): String {
        // getPixels fills one ARGB int per pixel, row by row with a stride of the width.
        // RGBLuminanceSource takes exactly that layout.
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        // the app draws it without a quiet zone, so it is read as a pure code
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px))),
            mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    // Job 5
    @Test
    fun textDetailShowsHtmlAndTimelineWhoseRowOpensItsItem() {
        val a = open("101")
        assertEquals(View.GONE, a.binding.jzVideo.visibility)
        assertEquals(View.VISIBLE, a.binding.webDetail.visibility)
        val html = shadowOf(a.binding.webDetail).lastLoadDataWithBaseURL
        // The WebView must have received the item's contents as data, with UTF-8 as the encoding;
        // both are compared together as one pair.
        assertEquals(info("101").contents to "UTF-8", html.data to html.encoding)
        // the comment button's target is where the comments start in the scrolled content
        idleUntil { a.commentPosition != 0 }
        assertEquals(a.binding.layerComment.top, a.commentPosition)
        // hot word 1 joins items 101, 105 and 203
        val grid = a.binding.gridTimeLine
        idleUntil { grid.childCount == 3 }
        (0 until 3).map { grid.getChildAt(it) }.first { info("105").sub_title in texts(it) }.performClick()
        val next = nextStarted<NewsDetailActivity>()
        assertEquals("105", next.infoId)
        idleUntil { next.binding.txtTitle.text.toString() == info("105").title }
    }

    @Test
    fun videoDetailPlaysInThePlayerAndAFollowGoesOnPlaying() {
        login(freshPhone())
        val a = open("103")
        assertEquals(View.VISIBLE, a.binding.jzVideo.visibility)
        assertEquals(View.GONE, a.binding.webDetail.visibility)
        assertEquals(info("103").title, a.binding.txtTitleVideo.text.toString())
        idleFor(2)
        // Two seconds of looper time must give a playback position of at least 2000 ms.
        assertTrue(a.binding.jzVideo.currentPositionWhenPlaying >= 2000)
        // the follow reloads the detail; the video is not started again
        assertEquals("关注成功", toastAfter { a.binding.txtFollowHotVideo.performClick() })
        idleUntil { a.binding.txtFollowHotVideo.text.toString() == a.getString(R.string.txt_had_follow_hot) }
        // The position is still at least 2000 after the reload, which shows playback was not
        // restarted from zero.
        assertTrue(a.binding.jzVideo.currentPositionWhenPlaying >= 2000)
        assertEquals("已取消关注", toastAfter { a.binding.txtFollowHotVideo.performClick() })   // leaves the item's counts as they were
    }

    // Job 6
    @Test
    fun commentsPageUntilTheirEnd() {
        val me = login(freshPhone())
        val total = synchronized(server.state) {
            val s = server.state
            // Item 107 is topped up to twelve comments, whatever number it started with. If it
            // already has twelve or more, repeat runs zero times, and total is then the actual
            // count.
            repeat(12 - s.comments.count { it.infoId == 107 }) {
                s.comments += Comment(s.comments.maxOf { c -> c.id } + 1, 107, me.id, "评论$it", s.now())
            }
            s.comments.count { it.infoId == 107 }
        }
        val a = open("107")
        val list = a.binding.recComment
        // The first page shows ten comments, so with twelve the second load has two left to add.
        idleUntil { list.adapter!!.itemCount == 10 }
        loadMore(a.binding.layerSmartRefresh)
        assertEquals(total, list.adapter!!.itemCount)
        loadMore(a.binding.layerSmartRefresh)   // past the end: nothing more
        assertEquals(total, list.adapter!!.itemCount)
    }

    @Test
    fun postCommentRefusesEmptyTextThenStoresIt() {
        val me = login(freshPhone())
        val a = open("109")
        val box = a.binding.layerSendComment
        a.binding.etComment.performClick()
        assertEquals(View.VISIBLE, box.root.visibility)
        // Sending an empty box shows the toast_comment string instead of posting.
        assertEquals(a.getString(R.string.toast_comment), toastAfter { box.txtSend.performClick() })
        box.etCommentContent.setText("说得好")
        assertEquals("评论成功", toastAfter { box.txtSend.performClick() })
        // The stored comment is looked up in server state by user, item and body.
        assertTrue(synchronized(server.state) { server.state.comments.any { it.userId == me.id && it.infoId == 109 && it.body == "说得好" } })
        idleUntil { "说得好" in commentRows(a) }
        // The input box is emptied once the post has succeeded.
        assertEquals("", box.etCommentContent.text.toString())
    }

    // Job 7
    @Test
    fun likeThenCollectAndUncollect() {
        val me = login(freshPhone())
        val a = open("104")
        assertEquals("点赞成功", toastAfter { a.binding.ivLike.performClick() })
        assertTrue(synchronized(server.state) { 104 in me.likes })
        // the server's refusal is the last word, not a network tip
        assertEquals("您已经点过赞了", toastAfter { a.binding.ivLike.performClick() })
        val follow = a.binding.txtFollowHot
        assertEquals("关注成功", toastAfter { follow.performClick() })
        assertTrue(synchronized(server.state) { 104 in me.collections })
        idleUntil { follow.text.toString() == a.getString(R.string.txt_had_follow_hot) }
        assertEquals("已取消关注", toastAfter { follow.performClick() })
        assertFalse(synchronized(server.state) { 104 in me.collections })
        idleUntil { follow.text.toString() == a.getString(R.string.txt_follow_hot) }
    }

    @Test
    fun loggedOutLikeCollectAndCommentOpenLoginInstead() {
        val a = open("104")
        // acts sums every user's likes and collections. Any like or follow that reached the server
        // would change this total.
        val acts = { synchronized(server.state) { server.state.users.sumOf { it.likes.size + it.collections.size } } }
        val before = acts()
        for (v in listOf(a.binding.ivLike, a.binding.txtFollowHot, a.binding.etComment)) {
            v.performClick()
            // Each click must start an activity, and its class name must end in AuthPageActivity.
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            assertTrue(shadowOf(app).nextStartedActivity.component!!.className.endsWith("AuthPageActivity"))
        }
        // The comment box never opened, because tapping the input led to the login page instead.
        assertEquals(View.GONE, a.binding.layerSendComment.root.visibility)
        assertEquals(before, acts())
    }

    // Job 8
    @Test
    fun textShareCardCarriesTheInviteQrAndIsSavedAndSharedToWeChat() {
        val me = login(freshPhone())
        // Clearing it means a share left over from another test cannot satisfy the checks below.
        ShareAction.last = null
        val a = open("105")
        a.binding.ivShare.performClick()
        val pop = LayerShareDetailBinding.bind(shadowOf(app).latestPopupWindow.contentView)
        val card = pop.layerTop
        val sheet = pop.layerBottom
        assertEquals(View.VISIBLE, card.layerTxt.visibility)
        assertEquals(info("105").title, card.txtTitle.text.toString())
        // The QR code must hold the server's base URL with the invite path, the user's code and
        // item 105.
        assertEquals("${server.baseUrl}invite?code=${me.code}&info_id=105", decodeQr(card.ivQr))
        // The test waits until the card has a width, that is, until it is laid out, before saving.
        idleUntil { card.root.width > 0 }

        assertEquals(a.getString(R.string.toast_save_sucess), toastAfter { sheet.layerSave.performClick() })
        // The save is confirmed through the media-scanner broadcast. The file it names must be a
        // .jpg with content.
        val scanned = shadowOf(app).broadcastIntents.last { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }
        assertTrue(File(scanned.data!!.path!!).let { it.name.endsWith(".jpg") && it.length() > 0 })
        sheet.layerShareWechat.performClick()
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last!!.platform)
        // The shared media must yield a bitmap, meaning the card image itself is what gets shared.
        assertNotNull(ShareAction.last!!.media.asBitmap())
        sheet.layerShareCircle.performClick()
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.last!!.platform)
    }

    @Test
    fun imageItemSharesAnImageCardAndVideoItemAShareSheetOfTheInviteQr() {
        val me = login(freshPhone())
        open("102").binding.ivShare.performClick()
        val card = LayerShareDetailBinding.bind(shadowOf(app).latestPopupWindow.contentView).layerTop
        // Image item 102 shows the image layout of the card, with its own title view.
        assertEquals(View.VISIBLE, card.layerImg.visibility)
        assertEquals(info("102").title, card.txtImgTitle.text.toString())

        open("106").binding.ivShare.performClick()
        val sheet = shadowOf(app).latestPopupWindow
        assertTrue(sheet.isShowing)
        assertNotNull(sheet.contentView.findViewById<View>(R.id.layer_share_wechat))
        // For video item 106 the popup is the sheet alone: the share buttons are present, but
        // there is no layer_top card.
        assertNull(sheet.contentView.findViewById<View>(R.id.layer_top))
        for ((id, platform) in listOf(R.id.layer_share_wechat to SHARE_MEDIA.WEIXIN, R.id.layer_share_circle to SHARE_MEDIA.WEIXIN_CIRCLE)) {
            ShareAction.last = null
            sheet.contentView.findViewById<View>(id).performClick()
            assertEquals(platform, ShareAction.last!!.platform)
            // Each platform must receive a bitmap that decodes to the invite URL for item 106.
            assertEquals("${server.baseUrl}invite?code=${me.code}&info_id=106", decodeQr(ShareAction.last!!.media.asBitmap()!!))
        }
        assertEquals(app.getString(R.string.toast_save_sucess), toastAfter { sheet.contentView.findViewById<View>(R.id.layer_save).performClick() })
    }

    // Job 9
    @Test
    fun readingRewardIsClaimedOnceWhenTheCountdownEnds() {
        val me = login(freshPhone())
        val a = open("111")
        // The countdown view is present only while today's reward for this item is still
        // unclaimed. The last line checks that it is gone.
        assertNotNull(a.findViewById<View>(R.id.cpb_countdown))
        a.binding.layerScroll.scrollTo(0, 40)   // reading (scrolling) runs the countdown
        idleUntil(30000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("阅读奖励 +1.000热度", ShadowToast.getTextOfLatestToast().toString())
        // The claim adds exactly one entry to the user's reads on the server.
        assertEquals(1, synchronized(server.state) { me.reads.size })
        a.binding.layerScroll.scrollTo(0, 0)
        // 30 s more on the clock, with real time for a second claim to reach the server
        repeat(30) { idleFor(1); Thread.sleep(100) }
        assertEquals(1, synchronized(server.state) { me.reads.size })
        // Exactly one toast in the whole test means no second reward and no error message was
        // shown.
        assertEquals(1, ShadowToast.shownToastCount())
        // the same item again today: no countdown
        assertNull(open("111").findViewById<View>(R.id.cpb_countdown))
    }
}
