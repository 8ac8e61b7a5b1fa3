/*
 * Checks binding and unbinding WeChat from the account screen, reached from the settings screen,
 * and that each change shows both in the status text and in the user's socialite map on the
 * server.
 */
package com.qualevik.android.ui

import android.widget.TextView
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.util.AppBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class AccountManageTest : AppTestBase() {

    @Test
    fun weChatIsBoundThenUnboundAfterConfirming() {
        val user = login(freshPhone())
        // The WeChat stand-in is one account per machine: free it from users of earlier tests.
        synchronized(server.state) { server.state.users.forEach { it.socialite.remove("wechat") } }
        AppBridge.openPage(AppBridge.SetActivity)
        nextStarted<SetActivity>().click(R.id.layer_account)
        val screen = nextStarted<AccountManageActivity>()
        val status = screen.findViewById<TextView>(R.id.txt_status)
        // Waits for the status to load before tapping, so the first tap binds.
        idleUntil { status.text.toString() == screen.getString(R.string.un_binded) }

        assertEquals(screen.getString(R.string.toast_bind_success), toastAfter { screen.click(R.id.layer_bind_wx) })
        // After the success toast the status reloads as bound, and the server holds exactly one
        // key.
        idleUntil { status.text.toString() == screen.getString(R.string.binded) }
        assertEquals(setOf("wechat"), synchronized(server.state) { user.socialite.keys.toSet() })

        // With WeChat bound the tap opens an action sheet; the unbind runs only from its confirm
        // row, and the status is already updated when the toast shows.
        screen.click(R.id.layer_bind_wx)
        assertEquals(screen.getString(R.string.toast_acccount_unbind_success),
            toastAfter { clickPopupRow(screen.getString(R.string.sure_unbind)) })
        assertEquals(screen.getString(R.string.un_binded), status.text.toString())
        assertFalse(synchronized(server.state) { "wechat" in user.socialite })
    }
}
