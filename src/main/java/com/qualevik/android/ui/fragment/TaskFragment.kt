/*
 * Shows a task screen with a sign-in grid, hot and hot-coin values, a newbie task list, a daily
 * task list and rule text. A refresh, started automatically in initView or by pull-to-refresh,
 * fires five separate requests whose callbacks fill views and fields as they arrive. The two task
 * lists are long-lived fields handed to adapters once, so later responses refill them in place and
 * notify. sign() requests the sign detail, rebuilds the grid and shows a dialog through
 * getSignView, then reloads everything. EventBus events from elsewhere can start a sign or a
 * refresh.
 */
package com.qualevik.android.ui.fragment

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseFragment
import com.qualevik.android.R
import com.qualevik.android.databinding.FrgTaskBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.adapter.SignAdapter
import com.qualevik.android.ui.adapter.TaskAdapter
import com.qualevik.android.ui.bean.IndexEvent
import com.qualevik.android.ui.bean.RedLimitBean
import com.qualevik.android.ui.bean.RefreshEvent
import com.qualevik.android.ui.bean.RuleBean
import com.qualevik.android.ui.bean.SignAddBean
import com.qualevik.android.ui.bean.SignBean
import com.qualevik.android.ui.bean.TaskBean
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.DialogUtil
import com.qualevik.android.util.PayConfig
import com.qualevik.android.util.ToastUtils
import com.qualevik.android.widget.DividerItemNoLasstDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * com.qualevik.android.ui.fragment
 * TaskFragment
 */
class TaskFragment : BaseFragment(R.layout.frg_task) {

    /**
     * Binds lazily to the fragment's root view, so it is only usable once the view exists.
     */
    private val bind : FrgTaskBinding by viewBinding(){ FrgTaskBinding.bind(it.requireView())}

    /**
     * The same instance is given to the newbie adapter in initNewTask, so updates clear and refill
     * it rather than assigning a new list.
     */
    private var taskListNew = arrayListOf<TaskBean>()

    private var taskListDaily = arrayListOf<TaskBean>()

    private var adapterNew : TaskAdapter? = null

    private var adapterDaily : TaskAdapter? = null

    /**
     * Written by getTomorrow and read when the sign dialog is built; it is empty when every day is
     * already signed.
     */
    private var tomorrowReward = ""

    /**
     * Filled by getRedLimit and passed on when the hot page is opened; until the first successful
     * load it keeps its initial value.
     */
    private var myHot = ""

    private var myHotConvertCoin = ""

    private var myHotCoin = ""

    override fun initView() {
        bind.layerToolbar.ivBack.visibility = View.GONE
        bind.layerToolbar.txtTitle.setText(R.string.title_task)
        // A pull reruns all five loads; load-more is turned off because the lists are not paged.
        bind.layerSmartRefresh.setOnRefreshListener {
            refresh()
        }
        bind.layerSmartRefresh.setEnableLoadMore(false)
        // A tap on any cell starts the same sign request; which cell was tapped is ignored.
        bind.gridSign.setOnItemClickListener { _, _, _, _ ->
                sign()
        }
        bind.layerMyHot.setOnClickListener {
             AppBridge.openPage("/page/task/my_hot", myHot,myHotConvertCoin)
        }
        bind.layerMyHotCoin.setOnClickListener {
            AppBridge.openPage("/page/task/my_hot_coin", myHotCoin, "")
        }
        bind.txtHotCoinInstruction.setOnClickListener {
            AppBridge.openPage("/page/task/hot_coin_introduction")
        }
        bind.txtDailyDividends.setOnClickListener {
            AppBridge.openPage("/page/task/bonus")
        }
        bind.txtInvite.setOnClickListener {
            AppBridge.openPage("/page/user/invite")
        }
        // The adapters are attached before autoRefresh so that the first responses already have an
        // adapter to notify.
        initNewTask()
        initDailyTask()
        bind.layerSmartRefresh.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIndex(indexEvent: IndexEvent){
        // Only the "sign" index acts; any other index value is ignored.
        if (indexEvent.index == "sign"){
            sign()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent) {
        // Both a login and an explicit task refresh reload the whole screen.
        if (event.refreshTarget == RefreshEvent.REFRESH_LOGIN || event.refreshTarget == RefreshEvent.REFRESH_TASK) {
            refresh()
        }
    }

    /**
     * The requests run independently, with no order between them, and each updates only its own
     * views.
     */
    private fun refresh(){
        getSignView()
        getRedLimit()
        getRitoTask()
        getDailyTask()
        getRule()
    }

   private fun getRule(){
       Api.getRuleIntro(Api.RULE_TYPE_TASK).subscribe(object : BaseSubscribe<RuleBean>() {
           override fun onSuccess(data: RuleBean?) {
            // The let block yields ruleContent.content, so content is null when data or
            // ruleContent is null.
            val content =   data?.ruleContent?.let {
                it.title
                it.content}
               bind.txtInstruction.setText(content)
           }
       })
   }

    /**
     * The sign detail is passed to getSignView, which shows the dialog. The refresh that follows
     * calls getSignView without a detail, so the dialog appears once.
     */
    private fun sign(){
        Api.getSignDialogDetail().subscribe(object : BaseSubscribe<SignAddBean>() {
            override fun onSuccess(data: SignAddBean?) {
                getSignView(data)
                refresh()
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                ToastUtils.showToast(requireContext(),message)
            }
        })
    }
    private fun getRedLimit(){
        Api.getRedLimit().subscribe(object : BaseSubscribe<RedLimitBean>() {
            override fun onSuccess(data: RedLimitBean?) {
                finishRefresh()
                // Kotlin's toString on a null value gives the text "null", so a missing field is
                // shown and cached as that text.
                myHotCoin = data?.pension.toString()
                bind.txtHotValue.setText(data?.foodstamp.toString())
                bind.txtHotCoin.setText(myHotCoin)
                val convertStr = data?.notice_change_coin.toString()
                // The resulting sentence is both displayed and cached in myHotConvertCoin for the
                // hot page.
                val content = getString(R.string.hot_coin_convert,convertStr)
                bind.txtHotValueCoin.setText(content)
                myHot = data?.foodstamp.toString()
                myHotConvertCoin = content
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                finishRefresh()
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                finishRefresh()
            }
        })
    }

    /**
     * signAddBean is non-null only when called from sign(); the refresh path passes nothing and
     * shows no dialog.
     */
    private fun getSignView(signAddBean: SignAddBean?= null){
        Api.getSignView().subscribe(object : BaseSubscribe<SignBean>() {
            override fun onSuccess(data: SignBean?) {
                finishRefresh()
                // A null response leaves the current grid and tomorrowReward unchanged.
                if(data != null){
                    // getTomorrow must run before the dialog is built, because the dialog reads
                    // tomorrowReward from the list just loaded.
                    initSign(data.signList)
                    getTomorrow(data.signList)
                    signAddBean?.let {
                        DialogUtil.showSignDialog(requireContext(),object : DialogUtil.OnDialogClickListener{
                            override fun onSure() {}
                        },it,tomorrowReward)
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                finishRefresh()
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                finishRefresh()
            }
        })
    }
    private fun getRitoTask(){
        Api.getRitoMission().subscribe(object : BaseSubscribe<ArrayList<TaskBean>>() {
            override fun onSuccess(data: ArrayList<TaskBean>?) {
                finishRefresh()
                if(data != null){
                    // Clearing and refilling keeps the instance the adapter was built with, so
                    // notifyDataSetChanged shows the new data.
                    taskListNew.clear()
                    taskListNew.addAll(data)
                    adapterNew?.notifyDataSetChanged()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                finishRefresh()
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                finishRefresh()
            }
        })
    }

    private fun getDailyTask(){
        Api.getDailyMission().subscribe(object : BaseSubscribe<ArrayList<TaskBean>>() {
            override fun onSuccess(data: ArrayList<TaskBean>?) {
                finishRefresh()
                if(data != null){
                    // Same in-place refill as the newbie list, for the daily adapter.
                    taskListDaily.clear()
                    taskListDaily.addAll(data)
                    adapterDaily?.notifyDataSetChanged()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                finishRefresh()
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                finishRefresh()
            }

        })
    }

    /**
     * Called from the success, error and failure paths of four of the loads, so the spinner stops
     * as soon as any of them returns; the rule request does not call it.
     */
    private fun finishRefresh(){
        bind.layerSmartRefresh.finishRefresh()
    }

    private fun initSign(list: ArrayList<SignBean.SignList>){
        // A new adapter is built on every load instead of updating the old one.
        val adapter = SignAdapter(list, requireContext(), null)
        bind.gridSign.adapter = adapter
    }

    // Reward of the first day not yet signed
    private fun getTomorrow(list: ArrayList<SignBean.SignList>){
        // Reset first so a fully signed list leaves it empty. For example, with days marked
        // signed, signed, unsigned, the third day's get_integral is formatted and the loop stops.
        tomorrowReward = ""
        for (item in list) {
            if(!item.is_sign){
                tomorrowReward = PayConfig.getStamp3Digit(item.get_integral)
                break
            }
        }
    }

    private fun initNewTask() {
        val adapter = TaskAdapter(requireContext(),taskListNew)
        adapterNew = adapter
        // Only the newbie adapter turns showProgressM off; the daily adapter keeps its default.
        adapter.showProgressM = false
        val taskDecoration = DividerItemNoLasstDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        taskDecoration.setDrawable(ResourcesCompat.getDrawable(resources, R.drawable.bg_divider_1_e5, null)!!)
        bind.recyclerNewbie.addItemDecoration(taskDecoration)
        bind.recyclerNewbie.setHasFixedSize(true)
        bind.recyclerNewbie.layoutManager = LinearLayoutManager(requireContext())
        bind.recyclerNewbie.adapter = adapterNew
    }


    private fun initDailyTask() {
        adapterDaily = TaskAdapter(requireContext(),taskListDaily)
        val taskDecoration = DividerItemNoLasstDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        taskDecoration.setDrawable(ResourcesCompat.getDrawable(resources, R.drawable.bg_divider_1_e5, null)!!)
        bind.recyclerDaily.addItemDecoration(taskDecoration)
        bind.recyclerDaily.setHasFixedSize(true)
        bind.recyclerDaily.layoutManager = LinearLayoutManager(requireContext())
        bind.recyclerDaily.adapter = adapterDaily
    }

    /**
     * Supplies the included toolbar's root to the base class.
     */
    override fun getToolBar() = bind.layerToolbar.root

    override fun useEvent(): Boolean = true

    companion object{
        /**
         * Returns a new fragment on each call, with no arguments set.
         */
        fun getInstance():TaskFragment{
            return TaskFragment()
        }
    }
}
