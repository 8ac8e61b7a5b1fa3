/*
 * Tests the withdraw screen against the stub server. The user helper logs in a fresh user and sets
 * their real-name and alipay fields before open starts the screen, so each open sees the account
 * state set just before it. The tap helper clears the recorded toasts, clicks, runs the main
 * looper, and returns the latest toast paired with the class of any started activity, so one
 * assertEquals checks both outcomes. The tests cover a confirmed withdrawal reaching the server
 * and the gates that stop one: real name, then alipay, then once per day, then no options.
 */
package com.qualevik.android.ui

import android.os.Looper
import android.widget.GridView
import android.widget.TextView
import backendstub.Withdrawal
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.util.AppBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ExtraTest : AppTestBase() {

    private fun user(realNamed: Boolean, alipay: String) = login(freshPhone()).also {
        synchronized(server.state) {
            // The id number joins a fixed prefix, the phone's last seven digits and an X, so each
            // fresh user gets a different one.
            if (realNamed) { it.realName = "赵六"; it.idCardNo = "1101051990" + it.phone.takeLast(7) + "X" }
            it.aliAccount = alipay
        }
    }

    /** The withdraw screen as My wallet opens it, once its options and the account status have loaded. */
    private fun open(): ExtraActivity {
        AppBridge.openPage(AppBridge.ExtraActivity, "1.00", "")
        val screen = nextStarted<ExtraActivity>()
        // A child in grid_money means the withdraw options have loaded.
        idleUntil { screen.findViewById<GridView>(R.id.grid_money).childCount > 0 }
        return screen
    }

    /** The toast that tapping [id] shows and the Activity it opens (null for none). */
    private fun ExtraActivity.tap(id: Int): Pair<String?, String?> {
        // Clearing the recorded toasts first makes the returned toast belong to this tap, or be
        // null if it showed none.
        ShadowToast.reset()
        click(id)
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()?.toString() to shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun confirmedWithdrawReachesTheServer() {
        val user = user(realNamed = true, alipay = "zhao@example.com")
        val screen = open()
        assertEquals(screen.getString(R.string.binded), screen.findViewById<TextView>(R.id.txt_status).text.toString())
        screen.click(R.id.btn_extra)
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_title).text.toString()
        // The dialog title is formatted with "1元", matching the option the screen offers for the
        // balance passed in.
        assertEquals(screen.getString(R.string.dialog_title_with_draw, "1元"), title)
        assertEquals("提现申请已提交，预计1个工作日内到账", toastAfter { clickInDialog(R.id.txt_sure) })
        synchronized(server.state) {
            // One withdrawal with option id "1" was recorded, and the balance ends at zero cents.
            assertEquals(listOf("1"), user.withdrawals.map { it.optionId })
            assertEquals(0L, user.balanceCents)
        }
    }

    @Test
    fun withdrawNeedsRealNameThenAlipayAndOnlyOncePerDay() {
        // Each user() call logs in a new account, so every stage below starts from its own account
        // state.
        user(realNamed = false, alipay = "")
        var screen = open()
        assertEquals(screen.getString(R.string.toast_real_auth) to RealAuthActivity::class.java.name, screen.tap(R.id.btn_extra))

        user(realNamed = true, alipay = "")
        screen = open()
        assertEquals(screen.getString(R.string.toast_bind_ali) to AliBindActivity::class.java.name, screen.tap(R.id.btn_extra))
        // Tapping the status row opens the alipay binding screen without a toast.
        assertEquals(null to AliBindActivity::class.java.name, screen.tap(R.id.txt_status))

        val user = user(realNamed = true, alipay = "qian@example.com")
        // A withdrawal dated now already exists, so the button shows a toast and opens neither a
        // screen nor a dialog.
        synchronized(server.state) { user.withdrawals += Withdrawal("4", 3000, server.state.now()) }
        screen = open()
        assertEquals("今日已提现，请明天再来" to null, screen.tap(R.id.btn_extra))
        assertNull(ShadowDialog.getLatestDialog())

        // no options from the server: nothing to withdraw
        user(realNamed = true, alipay = "sun@example.com")
        // The options list is saved and emptied, and the finally block puts it back so later tests
        // still see it.
        val options = synchronized(server.state) { server.state.data.withdraw_options.also { server.state.data.withdraw_options = listOf() } }
        try {
            AppBridge.openPage(AppBridge.ExtraActivity, "1.00", "")
            screen = nextStarted()
            // The grid never fills here, so the wait is on the account status instead.
            idleUntil { screen.findViewById<TextView>(R.id.txt_status).text.toString() == screen.getString(R.string.binded) }
            assertEquals(null to null, screen.tap(R.id.btn_extra))
            assertNull(ShadowDialog.getLatestDialog())
        } finally {
            synchronized(server.state) { server.state.data.withdraw_options = options }
        }
    }
}
