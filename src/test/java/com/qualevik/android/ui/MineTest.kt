/*
 * Tests the Mine tab of a logged-in user. showMine opens the tab with a click on its custom view.
 * openMine also waits until the profile's invite code is shown. tapOpens clicks a view and returns
 * the class of the activity that click started. Together they check the profile fields, copying
 * the invite code, each row's target screen, rows that must do nothing before the profile loads,
 * rows that depend on the user's real-name flag, and the login gate once the token is cleared.
 */
package com.qualevik.android.ui

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import com.mobile.auth.gatewayauth.AuthPageActivity
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.ui.bean.RefreshEvent
import com.qualevik.android.ui.fragment.MineFragment
import com.qualevik.android.util.MMKVUtil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MineTest : AppTestBase() {

    /** The Mine tab as a logged-in user reaches it. */
    private fun showMine(): View {
        val main = launch(MainActivity::class.java)
        main.findViewById<TabLayout>(R.id.tab_home).getTabAt(MainActivity.TAB_POSITION_MY)!!.customView!!.performClick()
        // first throws if no MineFragment exists yet.
        return main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
    }

    /** The Mine tab, once the profile has loaded. */
    private fun openMine(user: backendstub.User): View {
        val mine = showMine()
        // The invite code matching the stub user marks the profile as loaded.
        idleUntil { mine.findViewById<TextView>(R.id.txt_invite_code).text.toString() == user.code }
        return mine
    }

    private fun View.tapOpens(id: Int): String {
        findViewById<View>(id).performClick()
        // The started activity is taken off the queue, so each tapOpens call sees only its own.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity.component!!.className
    }

    @Test
    fun mineShowsTheProfileCopiesTheInviteCodeAndOpensItsScreens() {
        val user = login(freshPhone())
        val mine = openMine(user)
        assertEquals(user.name, mine.findViewById<TextView>(R.id.txt_nick_name).text.toString())
        assertEquals(user.phone, mine.findViewById<TextView>(R.id.txt_phone).text.toString())

        assertEquals(app.getString(R.string.copy_success), toastAfter { mine.findViewById<View>(R.id.txt_copy).performClick() })
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(user.code, clip.getItemAt(0).text.toString())

        // Each row or view is paired with the activity its click must start.
        mapOf(
            R.id.layer_service to MQConversationActivity::class, R.id.layer_set to SetActivity::class,
            R.id.layer_invite to InviteActivity::class, R.id.layer_my_wallet to MyWalletActivity::class,
            R.id.layer_comment to MyCommentActivity::class, R.id.layer_like to MyLikeActivity::class,
            R.id.layer_history to MyHistoryActivity::class, R.id.layer_followed_hot to MyFollowHotActivity::class,
            R.id.iv_avatar to PersonalInfoActivity::class,
        ).forEach { (id, screen) -> assertEquals(screen.java.name, mine.tapOpens(id)) }
    }

    @Test
    fun rowsThatNeedTheProfileDoNothingBeforeItLoads() {
        login(freshPhone())
        // All five profile rows are tapped inside unreachable, and none of them may start an
        // activity.
        unreachable {
            val mine = showMine()
            listOf(R.id.iv_avatar, R.id.iv_edit, R.id.txt_nick_name, R.id.layer_real_auth, R.id.layer_ali_bind).forEach { mine.findViewById<View>(it).performClick() }
            assertEquals(null, shadowOf(app).nextStartedActivity)
        }
    }

    @Test
    fun realNameAndAlipayRowsFollowTheUsersFlagsAndProfileNeedsLogin() {
        val user = login(freshPhone())
        val mine = openMine(user)
        assertEquals(RealAuthActivity::class.java.name, mine.tapOpens(R.id.layer_real_auth))
        // With no real name, the alipay row also leads to real-name verification.
        assertEquals(RealAuthActivity::class.java.name, mine.tapOpens(R.id.layer_ali_bind))

        synchronized(server.state) { user.realName = "张三" }
        // After realName is set on the server, a REFRESH_LOGIN event makes the tab reload the
        // profile.
        EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_LOGIN))
        val realAuth = mine.findViewById<TextView>(R.id.txt_my_real_auth)
        idleUntil { realAuth.text.toString() == app.getString(R.string.authed) }
        assertEquals(RealAuthResultActivity::class.java.name, mine.tapOpens(R.id.layer_real_auth))
        // Once verified, the rows open the result and alipay binding screens instead.
        assertEquals(AliBindActivity::class.java.name, mine.tapOpens(R.id.layer_ali_bind))

        // An empty token makes the edit icon open the login page.
        MMKVUtil.saveToken("")
        assertEquals(AuthPageActivity::class.java.name, mine.tapOpens(R.id.iv_edit))
    }
}
