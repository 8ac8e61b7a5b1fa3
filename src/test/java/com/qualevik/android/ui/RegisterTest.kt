/*
 * Covers registration and password reset against the test server. Each test goes through the
 * screens in the order a user would: type the phone, tap the SMS code button, read the code back
 * with server.smsCode, fill both passwords, then submit. Users are seeded into server.state under
 * its lock, and each outcome is checked in both the toasts and the stored user.
 */
package com.qualevik.android.ui

import android.os.Looper
import android.widget.TextView
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RegisterTest : AppTestBase() {

    @Test
    fun registerWithCodeBothPasswordsAndInviteCode() {
        // The inviter exists before registration so that its invite code can be typed and its id
        // compared with the new user's inviterId.
        val inviter = synchronized(server.state) { server.state.addUser(freshPhone()) }
        val phone = freshPhone()
        val login = launch(LoginActivity::class.java)
        login.click(R.id.txt_register)
        val a = nextStarted<RegisterActivity>()
        a.type(R.id.ed_phone, phone)
        assertEquals("验证码已发送", toastAfter { a.click(R.id.txt_send_sms_code) })
        a.type(R.id.ed_code, server.smsCode(phone)!!)
        a.type(R.id.ed_pwd_1, "secret1")
        // Submitting with only the first password is refused on the screen, before any request is
        // made.
        assertEquals(a.getString(R.string.toast_input_confirm_new_pwd_tip), toastAfter { a.click(R.id.txt_register) })

        a.type(R.id.ed_pwd_2, "secret1")
        a.type(R.id.ed_invite_code, inviter.code)
        assertEquals(a.getString(R.string.toast_resgister_success), toastAfter { a.click(R.id.txt_register) })
        // Success finishes both the register screen and the login screen it was opened from.
        assertTrue(a.isFinishing && login.isFinishing)
        val user = savedUser()!!
        assertEquals(phone, user.phone)
        assertEquals("secret1", user.password)
        assertEquals(inviter.id, user.inviterId)
    }

    @Test
    fun aRegisteredPhoneGetsTheServersRefusalAndNoCountdown() {
        val phone = synchronized(server.state) { server.state.addUser(freshPhone()).phone }
        val a = launch(RegisterActivity::class.java)
        a.type(R.id.ed_phone, phone)
        assertEquals("该手机号已注册，请直接登录", toastAfter { a.click(R.id.txt_send_sms_code) })
        // Runs the pending main-looper work, so a countdown, had one started, would already have
        // changed the button text.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(a.getString(R.string.txt_get_sms_code), a.findViewById<TextView>(R.id.txt_send_sms_code).text.toString())
        // No code is stored for a phone whose request was refused.
        assertNull(server.smsCode(phone))
    }

    @Test
    fun findPasswordSetsTheNewOne() {
        val user = synchronized(server.state) { server.state.addUser(freshPhone()).apply { password = "old1234" } }
        val login = launch(LoginActivity::class.java)
        login.click(R.id.txt_login_way)
        login.click(R.id.txt_login_forget)
        val a = nextStarted<FindPwdActivity>()
        a.type(R.id.ed_phone, user.phone)
        assertEquals("验证码已发送", toastAfter { a.click(R.id.txt_send_sms_code) })
        a.type(R.id.ed_pwd_1, "new1234")
        a.type(R.id.ed_pwd_2, "new1234")
        // With the code field still empty, the reset is refused even though a code has been sent.
        assertEquals(a.getString(R.string.toast_code), toastAfter { a.click(R.id.txt_done) })

        a.type(R.id.ed_code, server.smsCode(user.phone)!!)
        assertEquals("密码重置成功，请重新登录", toastAfter { a.click(R.id.txt_done) })
        assertTrue(a.isFinishing)
        assertEquals("new1234", synchronized(server.state) { user.password })
    }
}
