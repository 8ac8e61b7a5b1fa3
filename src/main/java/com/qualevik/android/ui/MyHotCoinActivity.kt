/*
 * Shows the user's hot coin balance, passed in through a public field, and tomorrow's bonus, which
 * is fetched from the API. Below these, a tab bar switches between two HotRecordFragment pages:
 * one for the user's own records and one for friends' records. initTab builds the fragment list
 * and the pager adapter once, then labels the tabs by index.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActMyHotCoinBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.BonusTodayBean
import com.qualevik.android.ui.fragment.HotRecordFragment
import com.qualevik.android.util.AppBridge

@Route(path = AppBridge.MyHotCoinActivity)
class MyHotCoinActivity : BaseActivity(R.layout.act_my_hot_coin) {

    @JvmField
    var myHotCoin: String = ""

    private val bind: ActMyHotCoinBinding by viewBinding(ActMyHotCoinBinding::bind)

    /**
     * Backs the pager adapter; getItem and getCount read this list directly, so it must be filled
     * before the adapter is attached.
     */
    private var fragments: ArrayList<Fragment> = arrayListOf()

    override fun getToolBar(): Any {
        return bind.layerToolbaa.root
    }

    override fun initView() {
        bind.layerToolbaa.ivBack.setOnClickListener { finish() }
        bind.layerToolbaa.txtTitle.setText(R.string.title_my_hot_coin)
        bind.layerToolbaa.txtRight.setText(R.string.hot_coin_instruction)
        bind.layerToolbaa.txtRight.setOnClickListener {
            AppBridge.openPage("/page/task/hot_coin_introduction")
        }
        initTab()
        bind.txtHot.text = myHotCoin
        getTomorrowBonus()
    }

    private fun initTab() {
        // An attached adapter means the tabs are already built, so returning here stops a second
        // call from adding duplicate fragments.
        if (bind.vpHot.adapter != null) {
            return
        }
        bind.tabTitle.removeAllTabs()
        val titles = ArrayList<String>()
        fragments.clear()
        titles.add(getString(R.string.tab_hot_coin_my))
        // Both pages use the same record id and differ only in the tab id, which selects own or
        // friend records.
        fragments.add(HotRecordFragment.getInstance(Api.ID_RECORD_HOT_COIN.toString(), Api.ID_RECORD_HOT_TAB_MY))
        titles.add(getString(R.string.tab_hot_coin_friend))
        fragments.add(HotRecordFragment.getInstance(Api.ID_RECORD_HOT_COIN.toString(), Api.ID_RECORD_HOT_TAB_FRIEND))
        bind.vpHot.adapter = object : FragmentPagerAdapter(supportFragmentManager) {

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        // setupWithViewPager rebuilds the tabs from the adapter's page titles. This adapter
        // supplies no titles, so the loop below labels each tab by position and must run after
        // this call.
        bind.tabTitle.setupWithViewPager(bind.vpHot, true)
        for (i in 0 until titles.size) {
            bind.tabTitle.getTabAt(i)?.text = titles[i]
        }

    }

    private fun getTomorrowBonus() {
        Api.getTodayBonusIntroduction().subscribe(object : BaseSubscribe<BonusTodayBean?>() {
            override fun onSuccess(data: BonusTodayBean?) {
                // If the response or its field is null, the text is set to null and the view shows
                // nothing.
                bind.txtHotCoin.text = data?.tomoBonus
            }
        })
    }


}
