/*
 * Shows the wallet balance and total withdrawn, with a tab strip over two record fragments in a
 * ViewPager. initView builds the tabs first and then requests the wallet. The response fills the
 * text views and the balance field, and the extra button later passes that field to the opened
 * page. If the button is tapped before the response arrives, the field still holds its initial
 * value.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import by.kirich1409.viewbindingdelegate.viewBinding

import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActMyWalletBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.WalletBean
import com.qualevik.android.ui.fragment.InterestRecordFragment
import com.qualevik.android.ui.fragment.WithdrawRecordFragment
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.UIUtil

@Route(path = AppBridge.MyWalletActivity)
class MyWalletActivity : BaseActivity(R.layout.act_my_wallet) {
    private val binding: ActMyWalletBinding by viewBinding(ActMyWalletBinding::bind)
    private var fragments = ArrayList<Fragment>()
    /**
     * Last balance from getWallet, stored as an empty string when the response or its balance is
     * null.
     */
    private var balance = ""

    override fun getToolBar(): Any {
        return binding.layerToolbar.root
    }

    override fun initView() {
        super.initView()
        binding.layerToolbar.ivBack.setOnClickListener {
            finish()
        }
        binding.layerToolbar.txtTitle.setText(R.string.title_my_wallet)
        UIUtil.setViewSize(binding.ivTop, 0, 462)
        initTab()
        loadWallet()
        binding.btnExtra.setOnClickListener {
            AppBridge.openPage("/page/user/extra", balance, "")
        }
    }

    private fun loadWallet() {
        Api.getWallet().subscribe(object : BaseSubscribe<WalletBean>() {
            override fun onSuccess(data: WalletBean?) {
                balance = data?.balance ?: ""
                // The text view gets the raw value, which may be null, while the field above gets
                // the empty-string fallback.
                binding.txtValue.text = data?.balance
                binding.txtBonusTip.text =
                    getString(R.string.tip_total_withdraw, data?.withdraw_total)
            }
        })
    }

    private fun initTab() {
        // Once the pager has an adapter, the tabs and fragments are not rebuilt.
        if (binding.vpRecord.adapter != null) {
            return
        }
        binding.tabTitle.removeAllTabs()
        val titles = ArrayList<String>()
        fragments.clear()

        // Titles and fragments are added in pairs, and tab i gets titles[i], so both lists must
        // keep the same order.
        titles.add(getString(R.string.tab_withdraw_record))
        fragments.add(WithdrawRecordFragment.getInstance())
        titles.add(getString(R.string.tab_increast_record))
        fragments.add(InterestRecordFragment.getInstance())

        // getItem returns the instances created above instead of making new ones per position.
        binding.vpRecord.adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }
            }
        // The adapter does not override getPageTitle, so tabs created from it have no text; the
        // loop below sets each title by index.
        binding.tabTitle.setupWithViewPager(binding.vpRecord, true)
        for (i in 0 until titles.size) {
            binding.tabTitle.getTabAt(i)?.text = titles[i]
        }
    }
}
