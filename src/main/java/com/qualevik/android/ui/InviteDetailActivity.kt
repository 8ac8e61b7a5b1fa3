/*
 * Shows how many friends the user has invited and lists those friends in two tabs, one for
 * authenticated and one for unauthenticated. initView sets up the toolbar, formats num into the
 * count text with num highlighted in red, then calls initTab. initTab pairs each tab title with an
 * InviteDetailListFragment for an Api list type and attaches them to the pager.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.util.AppBridge
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActInviteDetailBinding
import com.qualevik.android.net.Api
import com.qualevik.android.ui.fragment.InviteDetailListFragment
import com.qualevik.android.util.StringSpanUtil

@Route(path = AppBridge.InviteDetailActivity)
class InviteDetailActivity : BaseActivity(R.layout.act_invite_detail) {

    /**
     * A plain Java field, which initView formats into the count text and also colors, so it must
     * be set before initView runs.
     */
    @JvmField
    var num = ""

    private val bind by viewBinding(ActInviteDetailBinding::bind)

    /**
     * The adapter reads this list by index, so its order must match titles and the tab positions.
     */
    private var fragments = ArrayList<Fragment>()

    override fun getToolBar() = bind.layerToolbaa.root

    override fun initView() {
        bind.layerToolbaa.ivBack.setOnClickListener { finish() }
        bind.layerToolbaa.txtTitle.setText(R.string.title_invite_detail)

        val invite = getString(R.string.txt_invite_count, num)
        // Only the occurrence of num inside the formatted sentence is colored red.
        StringSpanUtil.setTxtWithColor(bind.txtInviteCount, invite, num, resources.getColor(R.color.red_ff2))

        initTab()
    }

    /**
     * 已认证、未认证两个列表页的Fragment统一管理，并设置对应的标签
     */
    private fun initTab() {
        // Once an adapter is attached, initTab returns early, so a repeat call keeps the existing
        // fragments and tabs.
        if (bind.vpFriend.adapter != null) {
            return
        }
        val tabLayout = bind.tabTitle
        tabLayout.removeAllTabs()
        val titles = ArrayList<String>()

        fragments.clear()
        titles.add(getString(R.string.tab_authed))
        fragments.add(InviteDetailListFragment.getInstance(Api.INVITE_FRIEND_AUTHED))
        titles.add(getString(R.string.tab_unauthed))
        fragments.add(InviteDetailListFragment.getInstance(Api.INVITE_FRIEND_UNAUTHED))

        bind.vpFriend.apply {
            adapter = object : FragmentPagerAdapter(
                supportFragmentManager
            ) {

                // Position 0 is the authenticated list and position 1 the unauthenticated one.
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }
            }
        }
        // The adapter has no page titles, so the tabs created here get their text in the loop
        // below.
        tabLayout.setupWithViewPager(bind.vpFriend, true)
        for (i in titles.indices) {
            tabLayout.getTabAt(i)?.text = titles[i]
        }
    }


}
