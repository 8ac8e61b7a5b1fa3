/*
 * Shows the app's four main pages in a ViewPager tied to a bottom TabLayout, each tab drawn with a
 * custom icon-and-label view. initView builds the shared fragment list, sets the adapter and then
 * attaches the tabs, so the tabs follow the list's order. Selecting the task tab starts a chain of
 * network calls: check today's bonus, claim it if not yet taken, then show the day's bonus in a
 * dialog. A second back press within two seconds exits, and an IndexEvent received on the main
 * thread can return the pager to the home page.
 */
package com.qualevik.android.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActMainBinding
import com.qualevik.android.databinding.ItemTabBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.ui.bean.BonusTodayBean
import com.qualevik.android.ui.bean.IndexEvent
import com.qualevik.android.ui.bean.IsBonusBean
import com.qualevik.android.ui.fragment.HomeFragment
import com.qualevik.android.ui.fragment.MineFragment
import com.qualevik.android.ui.fragment.MsgFragment
import com.qualevik.android.ui.fragment.TaskFragment
import com.qualevik.android.util.DialogUtil
import com.qualevik.android.util.OneKeyLoginUtil
import com.qualevik.android.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * 主页面
 */
class MainActivity : BaseActivity(R.layout.act_main) {

    private val binding by viewBinding(ActMainBinding::bind)

    /**
     * Set in initView before initTab runs; getTabItem dereferences it with !!, so tab views can't
     * be built before initView.
     */
    private var layoutInflaterF: LayoutInflater? = null

    companion object {
        /**
         * These positions must match the order fragments are added in initTab, because
         * setupWithViewPager creates tabs in adapter order.
         */
        val TAB_POSITION_HOME = 0
        val TAB_POSITION_MY = 1
        val TAB_POSITION_TASK = 2
        val TAB_POSITION_MSG = 3

        /**
         * Kept in the companion, so it is shared by every MainActivity instance and read by
         * ViewPagerAdapter; initTab clears it before refilling so a recreated activity still ends
         * up with four pages, not eight.
         */
        val fragmentList = ArrayList<Fragment>()
    }

    override fun useEvent(): Boolean {
        return true
    }

    override fun getToolBar(): Any? {
        return null
    }

    override fun initView() {
        super.initView()
        layoutInflaterF = LayoutInflater.from(this)
        initTab()
    }

    private fun initTab() {
        fragmentList.clear()
        fragmentList.add(HomeFragment.getInstance())
        fragmentList.add(MineFragment.instance)
        fragmentList.add(TaskFragment.getInstance())
        fragmentList.add(MsgFragment.getInstance())
        binding.vpMain.setNoScroll(true)
        // A limit of 4 with four pages keeps every page's fragment alive off screen.
        binding.vpMain.offscreenPageLimit = 4
        binding.vpMain.adapter = ViewPagerAdapter(supportFragmentManager)
        binding.tabHome.removeAllTabs()
        // Creates one tab per adapter page, so the adapter must already be set; the custom views
        // below are placed on the tabs made here.
        binding.tabHome.setupWithViewPager(binding.vpMain, true)

        val homeItem = getTabItem(R.drawable.tab_home, R.string.tab_home)
        val myItem = getTabItem(R.drawable.tab_my, R.string.tab_my)
        val taskItem = getTabItem(R.drawable.tab_task, R.string.title_task)
        val msgItem = getTabItem(R.drawable.tab_msg, R.string.title_offical_notice)

        homeItem.setOnClickListener { binding.vpMain.currentItem = TAB_POSITION_HOME }
        // Only the home and my tabs get click listeners; the my tab starts login instead of
        // switching pages when the user isn't logged in.
        myItem.setOnClickListener {
            if (!isLogin()) {
                OneKeyLoginUtil.getInstance().login(this@MainActivity)
                return@setOnClickListener
            }
            binding.vpMain.currentItem = TAB_POSITION_MY
        }

        binding.tabHome.getTabAt(TAB_POSITION_HOME)?.customView = homeItem
        binding.tabHome.getTabAt(TAB_POSITION_MY)?.customView = myItem
        binding.tabHome.getTabAt(TAB_POSITION_TASK)?.customView = taskItem
        binding.tabHome.getTabAt(TAB_POSITION_MSG)?.customView = msgItem

        // Stays registered and runs on every layout pass, keeping the pager's bottom margin equal
        // to the tab bar's current height; the cast assumes vpMain sits in a RelativeLayout.
        binding.tabHome.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                (binding.vpMain.layoutParams as RelativeLayout.LayoutParams).bottomMargin =
                    binding.tabHome.height
            }
        })

        binding.tabHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Runs on each selection of the task tab, so the bonus check repeats whenever the
                // user switches to it; reselecting does nothing.
                if (tab?.position == TAB_POSITION_TASK) {
                    isGetBonus()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    private fun getTabItem(idRes: Int, nameRes: Int): View {
        val bind = ItemTabBinding.inflate(layoutInflaterF!!)
        bind.ivTab.setImageResource(idRes)
        bind.txtTab.setText(nameRes)
        return bind.root
    }

    /**
     * Holds no list of its own, so getCount reflects whatever initTab last put in fragmentList.
     */
    class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

    }

    private fun isGetBonus() {
        Api.getTodayIsBonus().subscribe(object : BaseSubscribe<IsBonusBean>() {
            override fun onSuccess(data: IsBonusBean?) {
                // A null body or any is_bonus other than 1 counts as not yet claimed, e.g.
                // is_bonus 0 leads to getBonus.
                if (data == null || data.is_bonus != 1) {
                    getBonus()
                }
            }
        })
    }

    private fun getBonus() {
        Api.getBonus().subscribe(object : BaseSubscribe<BaseBean>() {
            override fun onSuccess(data: BaseBean?) {
                ToastUtils.showToast(this@MainActivity, data?.message)
                // After a successful claim, the server message is shown and today's bonus is
                // fetched for the dialog.
                getTodayBonus()
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                ToastUtils.showToast(this@MainActivity, message)
            }
        })
    }

    private fun getTodayBonus() {
        Api.getTodayBonus()
            .subscribe(object : BaseSubscribe<BonusTodayBean>() {
                override fun onSuccess(data: BonusTodayBean?) {
                    DialogUtil.showBonusDialog(this@MainActivity, data)
                }

                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    ToastUtils.showToast(this@MainActivity, message)
                }
            })
    }

    private var mExitTime: Long = 0
    override fun onBackPressed() {
        // mExitTime starts at 0, so the first press only shows the tip; a second press 1500 ms
        // later exits, while one 2500 ms later restarts the window.
        if (System.currentTimeMillis() - mExitTime < 2000) {
            super.onBackPressed()
        } else {
            mExitTime = System.currentTimeMillis()
            ToastUtils.showToast(this, getString(R.string.tip_tap_more_exit))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIndex(indexEvent: IndexEvent) {
        // Only INDEX_HOME is handled; other index values are ignored.
        when (indexEvent.index) {
            IndexEvent.INDEX_HOME -> binding.vpMain.currentItem = TAB_POSITION_HOME
        }
    }
}
