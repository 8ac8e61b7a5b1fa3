/*
 * Checks the wallet screen: the balance and total withdrawn, its two record lists, and paging of
 * those lists. Each record list is a fragment with its own RecyclerView. Money is seeded in cents
 * on the server user, under its lock, before the screen opens. open waits until the summary has
 * loaded, so later reads see server values.
 */
package com.qualevik.android.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backendstub.Reward
import backendstub.Withdrawal
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.ui.fragment.InterestRecordFragment
import com.qualevik.android.ui.fragment.WithdrawRecordFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WalletTest : AppTestBase() {

    /** My wallet as Mine's row opens it, once the summary has loaded. */
    private fun open(): MyWalletActivity {
        val wallet = launch(MyWalletActivity::class.java)
        idleUntil { wallet.findViewById<TextView>(R.id.txt_value).text.isNotEmpty() }
        return wallet
    }

    /**
     * Finds the record fragment of the given class among the attached ones; first() throws if none
     * matches.
     */
    private fun MyWalletActivity.records(cls: Class<out Fragment>): View =
        supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView()

    /**
     * Both record fragments use the same list id.
     */
    private fun View.list() = findViewById<RecyclerView>(R.id.rec_hot_list)

    @Test
    fun summaryBothRecordListsAndWithdrawWithTheBalance() {
        val user = login(freshPhone())
        synchronized(server.state) {
            // 1234 cents is expected to show as 12.34, and the 3000 withdrawal as 30.00 in total
            // and -30.00 in its row.
            user.balanceCents = 1234
            user.withdrawals += Withdrawal("4", 3000, server.state.now().minusDays(2))
            user.rewards += Reward("热度福利", "分红", 56, server.state.now())
        }
        val wallet = open()
        assertEquals("12.34", wallet.findViewById<TextView>(R.id.txt_value).text.toString())
        assertEquals(wallet.getString(R.string.tip_total_withdraw, "30.00"), wallet.findViewById<TextView>(R.id.txt_bonus_tip).text.toString())

        val withdrawn = wallet.records(WithdrawRecordFragment::class.java).list()
        idleUntil { withdrawn.childCount == 1 }
        assertTrue(texts(withdrawn).containsAll(listOf("已到账", wallet.getString(R.string.unit_money_la, "-30.00"))))
        val interest = wallet.records(InterestRecordFragment::class.java).list()
        idleUntil { interest.childCount == 2 }
        // The list shows two rewards: the one added here and the new-user one.
        assertTrue(texts(interest).containsAll(listOf("热度福利", "新人红包")))

        wallet.click(R.id.btn_extra)
        val extra = nextStarted<ExtraActivity>()
        assertEquals("12.34", extra.findViewById<TextView>(R.id.txt_value).text.toString())
    }

    @Test
    fun recordListsPageUntilTheirEnd() {
        val user = login(freshPhone())
        synchronized(server.state) {
            val s = server.state
            // Twelve withdrawals, dated from 20 down to 9 days ago, with amounts from 100 to 111.
            repeat(12) { user.withdrawals += Withdrawal("4", 100L + it, s.now().minusDays(20L - it)) }
            repeat(11) { user.rewards += Reward("热度福利", "分红", 1L + it, s.now()) }  // + the new-user reward
        }
        val wallet = open()
        for (cls in listOf(WithdrawRecordFragment::class.java, InterestRecordFragment::class.java)) {
            val records = wallet.records(cls)
            val list = records.list()
            val refresh = records.findViewById<SmartRefreshLayout>(R.id.layer_smart_refresh)
            // The first page holds 10 rows.
            idleUntil { refresh.state == RefreshState.None && list.adapter!!.itemCount == 10 }
            // The first load-more brings the last 2 rows; the second finds nothing more, and the
            // count stays at 12.
            repeat(2) {
                loadMore(refresh)
                assertEquals(cls.simpleName, 12, list.adapter!!.itemCount)
            }
            // With records present, the empty placeholder stays hidden.
            assertEquals(View.GONE, records.findViewById<View>(R.id.layer_emptya).visibility)
        }
    }
}
