/*
 * Follows the hot-coin pages from start to end. A user with a set hot value invites a friend, and
 * the stub server settles the rewards of both. The test then walks from the task tab to the coin
 * screen, through its two record tabs, and on to the introduction with its trend chart. Server
 * state is changed inside synchronized(server.state), so the app's requests, served on another
 * thread, never see it half written. The expected texts follow from the seeded numbers.
 */
package com.qualevik.android.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.tabs.TabLayout
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.ui.adapter.RecordAdapter
import com.qualevik.android.ui.fragment.HotRecordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.format.DateTimeFormatter

class MyHotCoinTest : AppTestBase() {

    @Test
    fun hotCoinsListMineAndFriendsRecordsAndTheIntroductionShowsRulesAndTrend() {
        val me = login(freshPhone())
        val friend = synchronized(server.state) {
            val s = server.state
            // Hot is kept in thousandths. 200000 plus the invite's 5000 is 205000, shown as 205
            // hot, and 1% of that is the 2.05 awaited below.
            me.hot = 200000   // the invite adds 5 000 more
            s.addUser(freshPhone(), inviter = me).also {
                s.grant(it, "6", 2000, "完成任务：完成实名认证")
                s.settleTasks(me)   // the invite task pays me 5 coins more
            }
        }
        val task = openTaskTab()
        // Waiting for the balance on the task tab means the coin screen opens only after the
        // user's data has loaded.
        idleUntil { task.text(R.id.txt_hot_coin) == "6.0" }
        task.findViewById<View>(R.id.layer_my_hot_coin).performClick()
        val coins = nextStarted<MyHotCoinActivity>()
        assertEquals("6.0", coins.findViewById<TextView>(R.id.txt_hot).text.toString())
        idleUntil { coins.findViewById<TextView>(R.id.txt_hot_coin).text.toString() == "2.05" }   // tomorrow's bonus: 1% of 205 hot

        val pages = coins.supportFragmentManager.fragments.filterIsInstance<HotRecordFragment>()
            .map { it.requireView().findViewById<RecyclerView>(R.id.rec_hot_list) }
        // Each record page loads on its own, so the test waits until every page has at least one
        // row.
        idleUntil { pages.all { it.adapter!!.itemCount > 0 } }
        assertEquals(listOf("完成任务：邀请好友", "+5.000"), texts(row(pages[0], 0)).let { listOf(it[0], it.last()) })
        assertEquals(listOf("完成任务：邀请好友", "邀请好友奖励"), (pages[0].adapter as RecordAdapter).data.map { it.name })   // the 2nd row is below the small screen
        coins.findViewById<TabLayout>(R.id.tab_title).getTabAt(1)!!.view.performClick()
        assertEquals(1, pages[1].adapter!!.itemCount)
        // The friends tab puts the friend's name before the task name. Amounts are in thousandths
        // with three decimals, so 2000 shows as +2.000.
        assertEquals(listOf("${friend.name} 完成任务：完成实名认证", "+2.000"), texts(row(pages[1], 0)).let { listOf(it[0], it.last()) })

        coins.findViewById<TextView>(R.id.txt_right).performClick()
        val intro = nextStarted<HotCoinIntroductionActivity>()
        idleUntil { intro.findViewById<TextView>(R.id.txt_rule_title).text.isNotEmpty() }
        assertEquals("热币说明", intro.findViewById<TextView>(R.id.txt_rule_title).text.toString())
        assertTrue(intro.findViewById<TextView>(R.id.txt_hot_coin_instruction_tips).text.startsWith("热币可通过邀请好友"))
        val chart = intro.findViewById<BarChart>(R.id.chart_trend)
        idleUntil { chart.data?.dataSets?.isNotEmpty() == true }
        // The chart has seven daily bars ending today. Only the last bar holds the 6 coins, and
        // the six days before it are 0.
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 0f, 6f), chart.data.dataSets[0].entries.map { it.y })
        val today = synchronized(server.state) { server.state.today() }.format(DateTimeFormatter.ofPattern("MM-dd"))
        // Index 6, the last bar, is labelled with the server's today in MM-dd form.
        assertEquals(today, chart.xAxis.valueFormatter.getFormattedValue(6f))
    }
}
