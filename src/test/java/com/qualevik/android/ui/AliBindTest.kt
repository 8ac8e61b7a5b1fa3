/*
 * Checks the Alipay binding screen: it loads the user's binding info, asks for an SMS code, then
 * binds or changes the account. A second visit with an account bound first needs a tap to reveal
 * the code field. Empty account or code is refused on the screen, and the server keeps no account.
 */
package com.qualevik.android.ui

import android.view.View
import android.widget.TextView
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.util.AppBridge
import com.qualevik.android.widget.ShadowBtn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AliBindTest : AppTestBase() {

    /** A logged-in, real-named user (the server binds Alipay only for those). */
    private fun realNamedUser() = login(freshPhone()).also {
        // The ID number joins a fixed prefix, the last seven phone digits and X, so each fresh
        // phone gives a different one.
        synchronized(server.state) { it.realName = "王五"; it.idCardNo = "1101051990" + it.phone.takeLast(7) + "X" }
    }

    /** The binding screen from its route, once the binding info has loaded. */
    private fun open(user: backendstub.User): AliBindActivity {
        AppBridge.openPage(AppBridge.AliBindActivity)
        val screen = nextStarted<AliBindActivity>()
        // The phone field showing the user's phone marks the binding info as loaded.
        idleUntil { screen.findViewById<TextView>(R.id.txt_phone).text.toString() == user.phone }
        return screen
    }

    private fun bind(screen: AliBindActivity, user: backendstub.User, account: String) {
        // The code is requested first so that server.smsCode has one for this phone.
        assertEquals("验证码已发送", toastAfter { screen.click(R.id.txt_get_sms_code) })
        screen.type(R.id.et_ali_account, account)
        screen.type(R.id.et_code, server.smsCode(user.phone)!!)
        assertEquals("支付宝绑定成功", toastAfter { screen.click(R.id.btn_bind) })
        // A successful bind finishes the screen, and the server holds the new account.
        assertTrue(screen.isFinishing)
        assertEquals(account, synchronized(server.state) { user.aliAccount })
    }

    @Test
    fun bindsAnAccountWithTheSmsCodeThenChangesIt() {
        val user = realNamedUser()
        val first = open(user)
        assertEquals("王五", first.findViewById<TextView>(R.id.txt_name).text.toString())
        bind(first, user, "wangwu@example.com")

        // With an account bound the button reads as a change and the code row is hidden; the first
        // tap only reveals the row and switches the button to bind-now.
        val again = open(user)
        val button = again.findViewById<ShadowBtn>(R.id.btn_bind)
        val code = again.findViewById<View>(R.id.layer_code)
        assertEquals(again.getString(R.string.txt_changed_bind), button.text)
        assertEquals(View.GONE, code.visibility)
        button.performClick()
        assertEquals(View.VISIBLE, code.visibility)
        assertEquals(again.getString(R.string.bind_now), button.text)
        bind(again, user, "wangwu2@example.com")
    }

    @Test
    fun emptyAccountOrCodeIsRefused() {
        val user = realNamedUser()
        val screen = open(user)
        // The account is checked before the code, so each empty field gives its own toast in turn.
        assertEquals(screen.getString(R.string.toast_ali_account), toastAfter { screen.click(R.id.btn_bind) })
        screen.type(R.id.et_ali_account, "zhao@example.com")
        assertEquals(screen.getString(R.string.toast_code), toastAfter { screen.click(R.id.btn_bind) })
        // Neither refusal reached the server, so the account stays empty.
        assertEquals("", synchronized(server.state) { user.aliAccount })
    }
}
