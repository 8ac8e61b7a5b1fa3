/*
 * Checks the phone-binding screen that a WeChat login without a phone leads to. A registered phone
 * is linked to the WeChat token and logged in; an unregistered one is sent a code and registers
 * with an inviter's code; the back arrow closes the screen. Each SMS code is read from the server
 * after it has been sent.
 */
package com.qualevik.android.ui

import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.util.AppBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class BindPhoneTest : AppTestBase() {

    @Test
    fun unboundWechatLogsInWithAnExistingPhoneAndLinksIt() {
        val user = synchronized(server.state) {
            // No user may keep a WeChat binding, so the WeChat login comes back unbound.
            server.state.users.forEach { it.socialite.remove("wechat") }
            server.state.addUser(freshPhone())
        }
        val login = launch(LoginActivity::class.java)
        assertEquals("该微信还未绑定手机号", toastAfter { login.click(R.id.iv_wx) })
        // The bind screen starts after the toast, so the test waits until a start is recorded.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val a = nextStarted<BindPhoneActivity>()
        val wxToken = a.accessToken
        assertTrue(wxToken.isNotEmpty())

        a.type(R.id.ed_phone, user.phone)
        a.click(R.id.txt_send_sms_code)
        idleUntil { server.smsCode(user.phone) != null }
        a.type(R.id.ed_code, server.smsCode(user.phone)!!)
        assertEquals(a.getString(R.string.bind_success), toastAfter { a.click(R.id.txt_bind_now) })
        // Both screens finish, and savedUser being the same object shows the saved token belongs
        // to this user.
        assertTrue(a.isFinishing && login.isFinishing)
        assertSame(user, savedUser())
        // The server links the token from the WeChat login to this user.
        assertEquals(wxToken, synchronized(server.state) { user.socialite["wechat"] })
    }

    @Test
    fun aPhoneWithoutAccountGetsTheRegistrationCodeAndRegisters() {
        val inviter = synchronized(server.state) { server.state.addUser(freshPhone()) }
        val phone = freshPhone()
        // Opened directly with a fixed token, without the login screen.
        AppBridge.openPage(AppBridge.BindPhoneActivity, "wx-token-test", "")
        val a = nextStarted<BindPhoneActivity>()
        assertEquals(a.getString(R.string.toast_phone), toastAfter { a.click(R.id.txt_bind_now) })

        a.type(R.id.ed_phone, phone)
        // An unregistered phone first gets this toast; the code is still sent, as the next toast
        // shows.
        assertEquals("该手机号未注册", toastAfter { a.click(R.id.txt_send_sms_code) })
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        a.type(R.id.ed_code, server.smsCode(phone)!!)
        a.type(R.id.ed_invite_code, inviter.code)
        // Binding with an unregistered phone registers it, with the typed code's owner as inviter.
        a.click(R.id.txt_bind_now)
        idleUntil { a.isFinishing }
        assertEquals(phone, savedUser()?.phone)
        assertEquals(inviter.id, savedUser()?.inviterId)
    }

    @Test
    fun backArrowClosesTheScreen() {
        AppBridge.openPage(AppBridge.BindPhoneActivity, "wx-token-test", "")
        val a = nextStarted<BindPhoneActivity>()
        a.click(R.id.iv_back)
        assertTrue(a.isFinishing)
    }
}
