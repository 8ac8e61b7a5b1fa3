/*
 * Walks through the my-hot screen, starting from the task tab. Twelve grants of 1500 give a fresh
 * user a known hot value. The test then checks the value, its coin equivalent and the tips, pages
 * the record list to its end, and finally opens the rules page. The grants are written under the
 * server state's lock before the tab opens, so the first load already sees all of them.
 */
package com.qualevik.android.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test

class MyHotTest : AppTestBase() {

    @Test
    fun myHotShowsTheValueAndExplanationsPagesRecordsToTheEndAndOpensTheRules() {
        val me = login(freshPhone())
        synchronized(server.state) { (1..12).forEach { server.state.grant(me, "5", 1500, "记录$it") } }
        val task = openTaskTab()
        // 12 grants × 1500 thousandths = 18000, which shows as "18".
        idleUntil { task.text(R.id.txt_hot_value) == "18" }
        task.findViewById<android.view.View>(R.id.layer_my_hot).performClick()
        val hot = nextStarted<MyHotActivity>()

        assertEquals("18", hot.findViewById<TextView>(R.id.txt_hot).text.toString())
        // 18 hot is shown as 1.8 coins, one tenth of the hot value.
        assertEquals("可兑换1.8热币", hot.findViewById<TextView>(R.id.txt_hot_coin).text.toString())
        idleUntil { hot.findViewById<TextView>(R.id.txt_hot_tip1).text.isNotEmpty() }
        assertEquals("每1热度每天可领取0.01元福利", hot.findViewById<TextView>(R.id.txt_hot_tip2).text.toString())

        // newest first; the second page must be page 2 of my own records (Api.getRecords' page and tab kept apart)
        val list = hot.findViewById<RecyclerView>(R.id.rec_hot_list)
        val refresh = hot.findViewById<SmartRefreshLayout>(R.id.layer_smart_refresh)
        // Also waiting for RefreshState.None keeps loadMore from starting while the first load is
        // still in flight.
        idleUntil { list.adapter!!.itemCount == 10 && refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        assertEquals("记录12", texts(row(list, 0))[0])
        assertEquals("+1.500", texts(row(list, 0)).last())
        loadMore(refresh)
        // Page two adds the last two of the twelve records. The oldest, 记录1, ends up at index 11.
        assertEquals(12, list.adapter!!.itemCount)
        assertEquals("记录1", texts(row(list, 11))[0])
        loadMore(refresh)   // the third page is empty: the end, the rows stay
        assertEquals(12, list.adapter!!.itemCount)

        hot.findViewById<TextView>(R.id.txt_right).performClick()
        val rule = nextStarted<RuleActivity>()
        idleUntil { rule.findViewById<TextView>(R.id.txt_rule_title).text.isNotEmpty() }
        assertEquals("热度规则", rule.findViewById<TextView>(R.id.txt_rule_title).text.toString())
    }
}
