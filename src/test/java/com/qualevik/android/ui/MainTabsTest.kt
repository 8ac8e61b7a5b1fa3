/*
 * Tests MainActivity's bottom tabs, the home link and the exit on back. The local tap helper
 * clicks a tab's custom view when it has a listener, and the tab view otherwise. While logged out,
 * the Mine tab opens the login page and the pager stays on Home; after login it switches normally.
 * The other tabs switch freely, and the home link brings the pager back to Home. A first back
 * press shows a tip, and a second one finishes the activity.
 */
package com.qualevik.android.ui

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.mobile.auth.gatewayauth.AuthPageActivity
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.util.AppBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class MainTabsTest : AppTestBase() {

    @Test
    fun mineNeedsLoginOtherTabsSwitchHomeEventSelectsHomeAndBackTwiceExits() {
        val main = launch(MainActivity::class.java)
        val pager = main.findViewById<ViewPager>(R.id.vp_main)
        val tabs = main.findViewById<TabLayout>(R.id.tab_home)
        // A tap in a tab's middle lands on its custom view when that view has a listener, else on the tab.
        fun tap(position: Int) = tabs.getTabAt(position)!!.let { tab ->
            if (tab.customView!!.hasOnClickListeners()) tab.customView!!.performClick() else tab.view.performClick()
        }

        tap(MainActivity.TAB_POSITION_MY)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(AuthPageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The refused Mine tap leaves the pager on Home.
        assertEquals(MainActivity.TAB_POSITION_HOME, pager.currentItem)

        tap(MainActivity.TAB_POSITION_TASK)
        assertEquals(MainActivity.TAB_POSITION_TASK, pager.currentItem)
        tap(MainActivity.TAB_POSITION_MSG)
        assertEquals(MainActivity.TAB_POSITION_MSG, pager.currentItem)
        AppBridge.openPage("qmrd://home")
        // Opening the home link returns the pager to the Home tab from another tab.
        idleUntil { pager.currentItem == MainActivity.TAB_POSITION_HOME }

        login()
        tap(MainActivity.TAB_POSITION_MY)
        // After login, the same tap selects Mine.
        assertEquals(MainActivity.TAB_POSITION_MY, pager.currentItem)

        // The user has been on the screen for a while before pressing back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        main.onBackPressed()
        // The first back press only shows the exit tip.
        assertEquals(main.getString(R.string.tip_tap_more_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        // A second press right after the first finishes the activity.
        assertTrue(main.isFinishing)
    }
}
