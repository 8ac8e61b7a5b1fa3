/*
 * Tests the invite screens against the stub server. The inviter helper logs in a fresh user and
 * adds friends under that user, some with a real name and some without. openInvite waits until the
 * invite code has loaded. The lists helper waits until both friend-list fragments of the detail
 * screen have views. The tests cover the code, the reward totals and the copy action, both friend
 * lists, paging, the login gate for a logged-out user, and the poster: its QR payload, sharing and
 * saving.
 */
package com.qualevik.android.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backendstub.User
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.mobile.auth.gatewayauth.AuthPageActivity
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.util.AppBridge
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class InviteTest : AppTestBase() {

    private fun TextView.str() = text.toString()

    /** A logged-in user with [authed] real-name verified friends and [unauthed] others. */
    private fun inviter(authed: Int, unauthed: Int): User {
        val me = login(freshPhone())
        synchronized(server.state) {
            // Friends with a realName set count as verified. The others get only a name, so they
            // land in the unverified list.
            repeat(authed) { server.state.addUser(freshPhone(), me).apply { realName = "实名$it"; name = "认证好友$it" } }
            repeat(unauthed) { server.state.addUser(freshPhone(), me).apply { name = "新好友$it" } }
        }
        return me
    }

    private fun openInvite(me: User): InviteActivity {
        AppBridge.openPage(AppBridge.InviteActivity)
        val a = nextStarted<InviteActivity>()
        idleUntil { a.findViewById<TextView>(R.id.txt_invite_code).str() == me.code }
        return a
    }

    /** The friend list fragments of the invite detail: 0 authed, 1 unauthed. */
    private fun lists(d: InviteDetailActivity): List<android.view.View> {
        // Fragments are taken from the pager's adapter by position: 0 for the verified list, 1 for
        // the rest.
        val pages = (0..1).map { (d.findViewById<ViewPager>(R.id.vp_friend).adapter as FragmentPagerAdapter).getItem(it) }
        idleUntil { pages.all { it.view != null } }
        return pages.map { it.requireView() }
    }

    @Test
    fun inviteShowsCodeAndRewardsCopiesTheCodeAndListsFriendsByVerification() {
        val me = inviter(1, 1)
        val a = openInvite(me)
        // Two friends, so the count text is formatted with "2".
        assertEquals(a.getString(R.string.txt_invite_num, "2"), a.findViewById<TextView>(R.id.txt_current_invite_num).str())
        // Each total is the setting times two friends, divided by 1000 with integer division. For
        // example, an invite_reward_hot of 1500 gives 3.
        val (hot, coins) = synchronized(server.state) { server.state.settings.let { it.invite_reward_hot * 2 / 1000 to it.invite_reward_coin * 2 / 1000 } }
        assertEquals("$hot", a.findViewById<TextView>(R.id.txt_hot_num).str())
        assertEquals("$coins", a.findViewById<TextView>(R.id.txt_hot_coin_num).str())
        assertEquals(server.state.data.texts["invite_tips2"], a.findViewById<TextView>(R.id.txt_tip2).str())

        assertEquals(a.getString(R.string.copy_success), toastAfter { a.click(R.id.txt_click_copy) })
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clipboard's first item holds exactly the invite code.
        assertEquals(me.code, clip.getItemAt(0).text.toString())

        a.click(R.id.txt_right)
        val d = nextStarted<InviteDetailActivity>()
        assertEquals(d.getString(R.string.txt_invite_count, "2"), d.findViewById<TextView>(R.id.txt_invite_count).str())
        val (authed, unauthed) = lists(d).map { it.findViewById<RecyclerView>(R.id.rec_invite_detail) }
        // Each list holds exactly one friend, split by verification.
        idleUntil { authed.adapter?.itemCount == 1 && unauthed.adapter?.itemCount == 1 }
        assertTrue("认证好友0" in texts(row(authed, 0)))
        assertTrue("新好友0" in texts(row(unauthed, 0)))
    }

    @Test
    fun friendListPagesToItsEnd() {
        val me = inviter(0, 12)
        openInvite(me).click(R.id.txt_right)
        val page = lists(nextStarted<InviteDetailActivity>())[1]
        val list = page.findViewById<RecyclerView>(R.id.rec_invite_detail)
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.layer_smart_refresh)
        // Twelve friends load ten at first.
        idleUntil { list.adapter?.itemCount == 10 && refresh.state == RefreshState.None }
        loadMore(refresh)
        // The first load-more brings the last two.
        assertEquals(12, list.adapter!!.itemCount)
        loadMore(refresh)
        // A second load-more past the end adds nothing and repeats no rows.
        assertEquals(12, list.adapter!!.itemCount)
    }

    @Test
    fun invitePageAsksALoggedOutUserToLogInFirst() {
        AppBridge.openPage(AppBridge.InviteActivity)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // A logged-out user is sent to the login page instead of the invite screen.
        assertEquals(AuthPageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun posterCarriesTheInviteQrCodeSharesToWeChatAndSavesToTheAlbum() {
        val me = inviter(0, 0)
        openInvite(me).click(R.id.txt_invite_now)
        val p = nextStarted<InvitePicActivity>()
        idleUntil { p.findViewById<TextView>(R.id.txt_invite_code).str() == me.code }
        val bmp = (p.findViewById<ImageView>(R.id.iv_qr).drawable as BitmapDrawable).bitmap
        // The bitmap's pixels are copied into an array for RGBLuminanceSource. PURE_BARCODE tells
        // the reader the image holds only the code.
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        val qr = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px))),
            mapOf(DecodeHintType.PURE_BARCODE to true)).text
        // The QR payload is the server's base URL plus invite?code= and the user's code.
        assertEquals("${server.baseUrl}invite?code=${me.code}", qr)

        for ((id, platform) in listOf(R.id.layer_wechat to SHARE_MEDIA.WEIXIN, R.id.layer_wechat_circle to SHARE_MEDIA.WEIXIN_CIRCLE)) {
            // last is cleared before each click, so the assertions see the share made by that
            // click.
            ShareAction.last = null
            p.click(id)
            assertEquals(platform, ShareAction.last!!.platform)
            assertNotNull(ShareAction.last!!.media.asBitmap())
        }

        assertEquals(p.getString(R.string.toast_save_sucess), toastAfter { p.click(R.id.layer_save) })
        // Saving broadcasts a media-scanner request for the file, and the file it names is not
        // empty.
        val scan = shadowOf(app).broadcastIntents.last { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }
        assertTrue(File(scan.data!!.path!!).length() > 0)
    }
}
