/*
 * Covers the carrier one-key login page, reached by tapping the Mine tab while logged out. The
 * phone number the backend stub reports for this device is set through the system property
 * backend.device.phone and cleared in finally. Tests tap either the page's own button, found by a
 * depth-first search of the view tree, or one of its other rows. They then check the saved user
 * and the screens and dialogs that follow.
 */
package com.qualevik.android.util

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.tabs.TabLayout
import com.mobile.auth.gatewayauth.AuthPageActivity
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.ui.BindPhoneActivity
import com.qualevik.android.ui.LoginActivity
import com.qualevik.android.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class OneKeyLoginTest : AppTestBase() {

    /**
     * Launched as the launcher would start it.
     */
    private fun launchMain() =
        launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

    /** Taps the Mine tab while logged out: the carrier's auth page opens once the environment checks out. */
    private fun openAuthPage(main: MainActivity): AuthPageActivity {
        // The tap goes to the Mine tab's custom view.
        main.findViewById<TabLayout>(R.id.tab_home).getTabAt(MainActivity.TAB_POSITION_MY)!!.customView!!.performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return nextStarted()
    }

    /**
     * Depth-first: returns the view itself if it is a Button, otherwise the first Button found
     * among its children in order, or null if there is none.
     */
    private fun button(v: View): Button? =
        v as? Button ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }

    @Test
    fun mineTabOneKeyLoginMakesThisDevicesAccountAndAsksForAnInviteCode() {
        val phone = freshPhone()
        // The phone number this device reports for one-key login.
        System.setProperty("backend.device.phone", phone)
        try {
            val page = openAuthPage(launchMain())
            button(page.window.decorView)!!.performClick()
            idleUntil { savedUser() != null }
            assertEquals(phone, savedUser()!!.phone)
            assertTrue(page.isFinishing)
            val dialog = ShadowDialog.getLatestDialog()
            // A new account is followed by a dialog with a confirm button.
            assertTrue(dialog.isShowing && dialog.findViewById<View>(R.id.txt_sure) != null)
        } finally {
            System.clearProperty("backend.device.phone")
        }
    }

    @Test
    fun backLeavesQuietlyWhileTheOtherWaysOpenTheirScreens() {
        val main = launchMain()
        var page = openAuthPage(main)
        // Back finishes the page without starting anything or logging in.
        page.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertNull(savedUser())

        page = openAuthPage(main)
        // The phone row finishes the page and opens LoginActivity.
        page.click(R.id.layer_phone)
        assertTrue(page.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Removing every user's wechat link means the WeChat login finds no bound phone.
        synchronized(server.state) { server.state.users.forEach { it.socialite.remove("wechat") } }
        page = openAuthPage(main)
        assertEquals("该微信还未绑定手机号", toastAfter { page.click(R.id.layer_wc) })
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The bind screen receives a non-empty access token to bind the phone with.
        assertTrue(nextStarted<BindPhoneActivity>().accessToken.isNotEmpty())
    }
}
