/*
 * Covers daily sign-in from the Task page, through the seven-cell grid and through the daily task
 * row. A finished sign-in is recognised by its reward dialog, found with signDialog, and confirmed
 * by today's date in the user's signDays on the server. A repeated attempt gets the server's
 * refusal, and a logged-out attempt gets the app's login prompt.
 */
package com.qualevik.android.ui

import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.auth.gatewayauth.AuthPageActivity
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SignTest : AppTestBase() {

    /**
     * Each cell becomes the list of texts it shows, in view order.
     */
    private fun cells(grid: GridView) = (0 until grid.childCount).map { texts(grid.getChildAt(it)) }

    /**
     * Null unless the latest dialog is still showing and contains the reward text, which marks it
     * as the sign dialog.
     */
    private fun signDialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.txt_reward_now)

    @Test
    fun signingFromTheGridShowsTheRewardDialogAndASecondTryToastsTheServersMessage() {
        val me = login(freshPhone())
        val task = openTaskTab()
        // Opening the tab also tries the bonus claim, and its refusal is the first toast.
        assertEquals("热度不足，暂无可领取的福利", toastSoon())   // no hot value yet: the bonus claim is refused
        val grid = task.findViewById<GridView>(R.id.grid_sign)
        idleUntil { grid.childCount == 7 }
        assertEquals(listOf("1", "点击签到"), cells(grid)[0])
        assertEquals(listOf("2", "第2天"), cells(grid)[1])

        // Tapping any cell, here the fourth, signs today; the reward is the one for day one.
        grid.performItemClick(grid.getChildAt(3), 3, 3)
        idleUntil { signDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("签到成功，已领取1热度", dialog.findViewById<View>(R.id.txt_reward_now).let { texts(it)[0] })
        assertEquals("明日签到可领2热度", dialog.findViewById<View>(R.id.txt_tomorrow_reward).let { texts(it)[0] })
        // Exactly one day is stored, and it is today.
        synchronized(server.state) { assertEquals(setOf(server.state.today()), me.signDays.toSet()) }
        // The first cell becomes signed, and the second cell takes over the sign prompt.
        idleUntil { cells(grid)[0].contains("已签到") }
        assertEquals(listOf("2", "点击签到"), cells(grid)[1])

        dialog.findViewById<View>(R.id.iv_close).performClick()
        // A second tap is refused by the server, and no day is added.
        assertEquals("今天已经签到过了，明天再来吧", toastAfter { grid.performItemClick(grid.getChildAt(0), 0, 0) })
        synchronized(server.state) { assertEquals(1, me.signDays.size) }
    }

    @Test
    fun theSignTaskAsksForLoginFirstThenSigns() {
        val task = openTaskTab()
        assertEquals("请先登录", toastSoon())
        val daily = task.findViewById<RecyclerView>(R.id.recycler_daily)
        idleUntil { daily.adapter!!.itemCount > 0 }
        // Daily row 0 is the sign task, shown as 0 of 1 done.
        assertEquals(listOf("每日签到(0/1)", "热度+2", "去签到"), texts(row(daily, 0)))

        row(daily, 0).performClick()
        // The tap starts the one-key login page asynchronously.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(AuthPageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val me = login(freshPhone())
        // Once logged in, the same row signs directly and shows the reward dialog.
        row(daily, 0).performClick()
        idleUntil { signDialog() != null }
        synchronized(server.state) { assertTrue(server.state.today() in me.signDays) }
    }
}
