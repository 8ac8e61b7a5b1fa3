/*
 * Tests LoginActivity against the stub server in both of its modes. txt_login_way switches from
 * SMS-code login to password login. In SMS mode the send button counts down and is disabled until
 * the looper's clock passes the countdown. A successful login finishes the activity and saves the
 * very user object the server holds. A failed login saves nothing. Empty fields are refused
 * locally with their own toasts.
 */
package com.qualevik.android.ui

import android.os.Looper
import android.text.InputType
import android.widget.TextView
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LoginTest : AppTestBase() {

    @Test
    fun smsCodeLoginSavesTheTokenAndTheCountdownEnds() {
        // The user is only added to the server, not logged in.
        val user = synchronized(server.state) { server.state.addUser(freshPhone()) }
        val a = launch(LoginActivity::class.java)
        val send = a.findViewById<TextView>(R.id.txt_send_sms_code)
        a.type(R.id.ed_phone, user.phone)
        assertEquals("验证码已发送", toastAfter { send.performClick() })
        // Formatting R.string.seconds with "\\d+" gives a regex that matches the countdown text
        // for any number of seconds.
        assertTrue(Regex(a.getString(R.string.seconds, "\\d+")).matches(send.text))
        assertFalse(send.isEnabled)
        // Advancing the main looper's clock 61 seconds lets the countdown end, so the label and
        // enabled state return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(a.getString(R.string.txt_get_sms_code), send.text.toString())
        assertTrue(send.isEnabled)

        // The code is read back from the stub server for this phone.
        a.type(R.id.ed_code, server.smsCode(user.phone)!!)
        a.click(R.id.btn_login)
        idleUntil { a.isFinishing }
        // assertSame shows that the saved user is the server's own object for this phone.
        assertSame(user, savedUser())
    }

    @Test
    fun passwordLoginShowsTheServersErrorThenLogsIn() {
        val user = synchronized(server.state) { server.state.addUser(freshPhone()).apply { password = "secret1" } }
        val a = launch(LoginActivity::class.java)
        a.click(R.id.txt_login_way)
        a.click(R.id.cb_show_code)   // shows the password that is typed
        // The checkbox switches the password field to a plain text input type.
        assertEquals(InputType.TYPE_CLASS_TEXT, a.findViewById<TextView>(R.id.ed_pwd).inputType)
        a.type(R.id.ed_phone, user.phone)
        a.type(R.id.ed_pwd, "wrong12")
        assertEquals("手机号或密码错误", toastAfter { a.click(R.id.btn_login) })
        // After the server's error, no user is saved.
        assertNull(savedUser())

        a.type(R.id.ed_pwd, "secret1")
        a.click(R.id.btn_login)
        idleUntil { a.isFinishing }
        assertSame(user, savedUser())
    }

    @Test
    fun emptyPhoneCodeAndPasswordAreRefused() {
        val a = launch(LoginActivity::class.java)
        // The checks run in screen order: the send button needs a phone.
        assertEquals(a.getString(R.string.toast_phone), toastAfter { a.click(R.id.txt_send_sms_code) })
        a.type(R.id.ed_phone, freshPhone())
        // Login in SMS mode needs a code.
        assertEquals(a.getString(R.string.toast_code), toastAfter { a.click(R.id.btn_login) })
        a.click(R.id.txt_login_way)
        // After switching mode, login needs a password.
        assertEquals(a.getString(R.string.toast_pwd), toastAfter { a.click(R.id.btn_login) })
        assertFalse(a.isFinishing)
    }
}
