/*
 * Checks the bonus screen's figures, its seven-day chart and rules text, then the detail list
 * paging to its end and the link to the wallet, against twelve days of bonuses set on the server
 * for a fresh user.
 */
package com.qualevik.android.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.util.AppBridge
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BonusTest : AppTestBase() {

    @Test
    fun bonusShowsTodayTheWeekAndRulesThenTheDetailPagesToTheEndAndTheWalletOpens() {
        val me = login(freshPhone())
        // a bonus on each of the last 12 days: today 0.10, yesterday 0.20, ... (7.80 in all)
        synchronized(server.state) {
            me.hot = 200000
            (0L..11L).forEach { me.bonuses[server.state.today().minusDays(it)] = (it + 1) * 10 }
        }
        AppBridge.openPage(AppBridge.BonusActivity)
        val bonus = nextStarted<BonusActivity>()
        fun text(id: Int) = bonus.findViewById<TextView>(id).text.toString()
        // The summary and the rules text are both waited for before the figures are read.
        idleUntil { text(R.id.txt_total_bonus).isNotEmpty() && text(R.id.txt_bonus_tip_title).isNotEmpty() }
        assertEquals(listOf("0.10", "7.80", "200.000个", "0.01元", "2.00元"),
            listOf(R.id.txt_today_bonus, R.id.txt_total_bonus, R.id.txt_hot_coin_account, R.id.txt_hot_coin_bonus, R.id.txt_hot_coin_bonus_pre).map(::text))
        assertEquals("福利规则", text(R.id.txt_bonus_tip_title))
        val chart = bonus.findViewById<BarChart>(R.id.chart_bonus)
        idleUntil { chart.data?.dataSets?.isNotEmpty() == true }
        // Oldest day first: six days ago stores 70, so 0.7, down to today at 0.1.
        assertEquals(listOf(0.7f, 0.6f, 0.5f, 0.4f, 0.3f, 0.2f, 0.1f), chart.data.dataSets[0].entries.map { it.y })

        bonus.findViewById<TextView>(R.id.txt_right).performClick()
        val detail = nextStarted<BonusDetailActivity>()
        assertEquals("7.80", detail.findViewById<TextView>(R.id.txt_bonus).text.toString())
        val list = detail.findViewById<RecyclerView>(R.id.rec_hot_list)
        val refresh = detail.findViewById<SmartRefreshLayout>(R.id.layer_smart_refresh)
        // The first page holds ten rows, newest first, so row 0 is today's 0.10.
        idleUntil { list.adapter!!.itemCount == 10 && refresh.state == RefreshState.None }
        assertEquals("0.10", texts(row(list, 0)).last())
        loadMore(refresh)
        assertEquals(12, list.adapter!!.itemCount)
        // The second page adds two rows; row 11 is eleven days ago, 12 × 10 = 120, shown as 1.20.
        assertEquals("1.20", texts(row(list, 11)).last())
        loadMore(refresh)   // empty third page: the end
        assertEquals(12, list.adapter!!.itemCount)

        bonus.findViewById<TextView>(R.id.txt_my_wallet).performClick()
        // Only the started intent is checked; the wallet screen is not launched.
        assertEquals(MyWalletActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
