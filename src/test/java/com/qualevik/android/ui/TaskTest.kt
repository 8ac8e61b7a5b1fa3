/*
 * Checks the Task tab: the user's hot value and coins, the newbie and daily task lists, the
 * instruction text, and the bonus claim that must happen only once. openTaskTab is shared with
 * other tests in the package; it resets the toast record after launch, so toast counts start at
 * the tab tap. Values are seeded on the server user before the tab opens, so the first load
 * already shows them.
 */
package com.qualevik.android.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Starts the app and taps the Task tab (toasts counted from the tap); the Task page's view. */
internal fun AppTestBase.openTaskTab(): View {
    // Launched as the launcher would start it, with the main action and the launcher category.
    val main = launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
    // Toasts from the launch are dropped, so counts start at the tab tap.
    ShadowToast.reset()
    main.findViewById<TabLayout>(R.id.tab_home).getTabAt(MainActivity.TAB_POSITION_TASK)!!.view.performClick()
    // The Task fragment is taken from MainActivity's fragment list at the same index as its tab.
    return MainActivity.fragmentList[MainActivity.TAB_POSITION_TASK].requireView()
}

internal fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

class TaskTest : AppTestBase() {

    @Test
    fun taskTabShowsValuesAndTasksAndClaimsTheBonusOnce() {
        val me = login(freshPhone())
        // The tab is expected to show 123456 hot as 123, 2500 coins as 2.5, and the exchange value
        // as 12.346.
        synchronized(server.state) { me.hot = 123456; me.coins = 2500 }
        val task = openTaskTab()

        idleUntil { task.text(R.id.txt_hot_value) == "123" }
        assertEquals("2.5", task.text(R.id.txt_hot_coin))
        assertEquals("可兑换12.346热币", task.text(R.id.txt_hot_value_coin))
        val newbie = task.findViewById<RecyclerView>(R.id.recycler_newbie)
        val daily = task.findViewById<RecyclerView>(R.id.recycler_daily)
        // Both lists must have five rows before their texts are read.
        idleUntil { newbie.adapter!!.itemCount == 5 && daily.adapter!!.itemCount == 5 }
        assertEquals(listOf("完成实名认证", "热币+2", "去完成"), texts(row(newbie, 0)))
        assertEquals(listOf("阅读资讯(0/5)", "热度+5", "去完成"), texts(row(daily, 1)))
        idleUntil { task.text(R.id.txt_instruction).isNotEmpty() }
        assertTrue(task.text(R.id.txt_instruction).startsWith("完成新手任务和每日任务"))

        // claimed once and its dialog shown; no further claim follows
        idleUntil { ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.txt_bonus) != null } }
        // Real time passes so that a repeated claim, if one were sent, would have arrived.
        idleRealTime(500)   // time for a further claim, which must not come
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(ShadowToast.showedToast("领取成功，今日福利1.23元"))
        val bonusDialogs = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.txt_bonus) != null }
        assertEquals(1, bonusDialogs.size)
        assertEquals("1.23", bonusDialogs[0].findViewById<TextView>(R.id.txt_bonus).text.toString())
        // The server records one bonus for today, 123, which the dialog shows as 1.23.
        synchronized(server.state) { assertEquals(mapOf(server.state.today() to 123L), me.bonuses.toMap()) }
        bonusDialogs[0].findViewById<View>(R.id.btn_detail).performClick()
        // The dialog's detail button opens the bonus screen.
        assertEquals(BonusActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // a task row opens its location
        assertEquals("设置头像", texts(row(newbie, 2))[0])
        // The third newbie row, the avatar task, opens the personal info screen.
        row(newbie, 2).performClick()
        assertEquals(PersonalInfoActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
