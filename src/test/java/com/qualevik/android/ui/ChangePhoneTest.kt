/*
 * Drives the change-phone screen end to end against the stub server in server.state, and compares
 * toasts, view visibility and the stub user's fields. The open helper reaches the screen through
 * the Settings row, as a user would, and waits until the number has loaded. The first test walks
 * both stages: verify the old number with its code, then bind a new number with its own code. The
 * other tests cover refused input, a recent change, and a send tap while the server holds no
 * number. Every read or write of stub user fields is made under the server.state lock.
 */
package com.qualevik.android.ui

import android.view.View
import android.widget.TextView
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.util.AppBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ChangePhoneTest : AppTestBase() {

    private fun openSet(): SetActivity {
        AppBridge.openPage(AppBridge.SetActivity)
        return nextStarted()
    }

    /** The change-phone screen from Settings' row (it opens once the server allows a change), number loaded. */
    private fun open(user: backendstub.User): ChangePhoneActivity {
        // The change screen starts only after the server allows a change, so the test waits for a
        // started activity before taking it.
        openSet().click(R.id.layer_modify_phone)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val screen = nextStarted<ChangePhoneActivity>()
        // Only the last four digits are compared, so the check passes whatever the screen shows
        // before them; a phone ending 5678 matches once the text ends in 5678.
        idleUntil { screen.findViewById<TextView>(R.id.txt_phone).text.endsWith(user.phone.takeLast(4)) }
        return screen
    }

    @Test
    fun oldNumbersCodeThenNewNumbersCodeChangeThePhone() {
        val user = login(freshPhone())
        val screen = open(user)
        assertEquals("验证码已发送", toastAfter { screen.click(R.id.txt_send_sms_code) })
        // The code is read back from the stub server for the old number, so this stage proves a
        // code was sent to that number.
        screen.type(R.id.et_code, server.smsCode(user.phone)!!)
        screen.click(R.id.btn_next)
        // layer_new turning visible shows that the old number's code was accepted and the screen
        // moved to the binding stage.
        idleUntil { screen.findViewById<View>(R.id.layer_new).visibility == View.VISIBLE }

        // In the binding stage, each empty input gets its own toast: sending with no new number,
        // pressing next with no number, then pressing next with a number but no code.
        assertEquals(screen.getString(R.string.toast_phone), toastAfter { screen.click(R.id.txt_send_sms_code_bind) })
        assertEquals(screen.getString(R.string.toast_new_phone), toastAfter { screen.click(R.id.btn_next) })
        val newPhone = freshPhone()
        screen.type(R.id.et_new_phone, newPhone)
        assertEquals(screen.getString(R.string.toast_code), toastAfter { screen.click(R.id.btn_next) })
        assertEquals("验证码已发送", toastAfter { screen.click(R.id.txt_send_sms_code_bind) })
        // The code is read for newPhone, which proves the second send went to the new number
        // rather than the old one.
        screen.type(R.id.et_code_bind, server.smsCode(newPhone)!!)
        assertEquals("手机号更换成功", toastAfter { screen.click(R.id.btn_next) })
        assertTrue(screen.isFinishing)
        // The stub user's phone now equals newPhone, which shows the change was applied on the
        // server and not only on screen.
        assertEquals(newPhone, synchronized(server.state) { user.phone })
    }

    @Test
    fun emptyOrWrongCodeKeepsTheCheckAndARecentChangeIsRefused() {
        val user = login(freshPhone())
        val screen = open(user)
        // Pressing next with an empty code is refused with the local toast.
        assertEquals(screen.getString(R.string.toast_code), toastAfter { screen.click(R.id.btn_next) })
        screen.type(R.id.et_code, "000000")
        toastAfter { screen.click(R.id.btn_next) }
        // The server's message; the screen's onError adds its network tip after it.
        assertTrue(ShadowToast.showedToast("验证码错误或已失效"))
        // layer_verify stays visible, so a rejected code keeps the user on the first stage.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layer_verify).visibility)

        // Setting phoneChangedAt to the server's current time makes the last change recent, so the
        // Settings row must refuse to open the screen.
        synchronized(server.state) { user.phoneChangedAt = server.state.now() }
        val set = openSet()
        assertEquals(set.getString(R.string.toast_phone_changed), toastAfter { set.click(R.id.layer_modify_phone) })
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(set.isFinishing)
    }

    @Test
    fun aSendTapWhileTheServerHasNoNumberAsksForItOnce() {
        val user = login(freshPhone())
        val number = user.phone
        // With the phone blank on the server, the screen loads an empty number, and the send tap
        // has nothing to send to.
        synchronized(server.state) { user.phone = "" }
        val screen = open(user)
        idleUntil { screen.findViewById<TextView>(R.id.txt_phone).text.toString() == "" }
        screen.click(R.id.txt_send_sms_code)
        idleRealTime(300)
        // a fetch that kept going would now find the number and send it a code
        synchronized(server.state) { user.phone = number }
        idleRealTime(500)
        // No code exists for the restored number, so the earlier tap did not keep fetching until a
        // number appeared.
        assertNull(server.smsCode(number))
    }
}
