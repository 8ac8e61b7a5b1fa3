/*
 * Shows the user's hot value and its converted coin amount, a paged list of hot records, and two
 * rule tips loaded from the API. The refresh listener reloads the first page of records and the
 * rule tips, and the load-more listener fetches the next page. The records list is shared with the
 * adapter and changed in place. The page counter advances only after a non-empty page arrives.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActMyHotBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.adapter.RecordAdapter
import com.qualevik.android.ui.bean.RecordBean
import com.qualevik.android.ui.bean.RuleBean
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.ToastUtils
import com.qualevik.android.util.UIUtil

@Route(path = AppBridge.MyHotActivity)
class MyHotActivity : BaseActivity(R.layout.act_my_hot) {

    /**
     * Public fields set from outside the class; initView copies them into the header text once, so
     * later changes are not shown.
     */
    @JvmField
    var myHot: String = ""
    @JvmField
    var myHotConvertCoin: String = ""

    private val bind: ActMyHotBinding by viewBinding(ActMyHotBinding::bind)
    private var adapter: RecordAdapter? = null
    /**
     * Next page to request. It resets to 1 on refresh and increments only after a non-empty
     * response, so an empty or failed load-more asks for the same page again next time.
     */
    private var page = 1
    /**
     * The adapter holds this same list object, so it must be changed with clear or addAll, never
     * reassigned, or the adapter would keep showing the old rows.
     */
    private var records: MutableList<RecordBean> = arrayListOf()

    override fun getToolBar(): Any {
        return bind.layerToolbaa.root
    }

    override fun initView() {
        bind.layerToolbaa.ivBack.setOnClickListener { finish() }
        bind.layerToolbaa.txtTitle.setText(R.string.title_my_hot)
        bind.layerToolbaa.txtRight.setText(R.string.rule_title)
        bind.layerToolbaa.txtRight.setOnClickListener {
            AppBridge.openPage("/page/index/rule")
        }
        initRecyclerView()
        // Refresh reloads both the first page and the rule tips; load-more below fetches records
        // only.
        bind.layerSmartRefresh.setOnRefreshListener {
            getRecord(false)
            getRule()
        }
        bind.layerSmartRefresh.setOnLoadMoreListener { getRecord(true) }
        // Triggers the refresh listener, so the first load takes the same path as a manual pull.
        bind.layerSmartRefresh.autoRefresh()

        UIUtil.setViewSize(bind.ivTop, 0, 544)
        bind.txtHot.text = myHot
        bind.txtHotCoin.text = myHotConvertCoin
    }

    override fun loadData() {
        bind.layerSmartRefresh.autoRefresh()
    }

    private fun getRule() {
        Api.getRuleIntro(Api.RULE_TYPE_HOT_MINE).subscribe(object : BaseSubscribe<RuleBean>() {
            override fun onSuccess(data: RuleBean?) {
                val tip1 = data?.ruleContent?.content1
                val tip2 = data?.ruleContent?.content2
                bind.txtHotTip1.text = tip1
                bind.txtHotTip2.text = tip2
            }
        })
    }

    private fun initRecyclerView() {
        // A resolvable drawable replaces the default divider; if it is null, the default one
        // stays.
        val dividerH = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            AppCompatResources.getDrawable(this@MyHotActivity, R.drawable.bg_divider_h_f5).let {
                if (it != null) {
                    setDrawable(it)
                }
            }
        }
        bind.recHotList.addItemDecoration(dividerH)
        bind.recHotList.layoutManager = LinearLayoutManager(this)
        adapter = RecordAdapter(this, records)
        bind.recHotList.adapter = adapter
    }

    private fun getRecord(loadMore: Boolean) {
        if (!loadMore) {
            page = 1
        }
        Api.getRecordsHot(page).subscribe(object : BaseSubscribe<ArrayList<RecordBean>>() {
            override fun onSuccess(data: ArrayList<RecordBean>?) {
                // Both indicators are stopped whichever gesture started the request, since the
                // callback does not track which one is running.
                bind.layerSmartRefresh.finishRefresh()
                bind.layerSmartRefresh.finishLoadMore()
                val size = data?.size ?: 0
                // For example, a refresh returning 10 items clears the list, adds the 10, and sets
                // page to 2, so the next load-more requests page 2.
                if (size > 0) {
                    hideEmptyView()
                    hideNetView()
                    if (!loadMore) {
                        records.clear()
                    }
                    // data cannot be null here, because size is above 0 only when data is
                    // non-null.
                    records.addAll(data!!)
                    adapter?.notifyDataSetChanged()
                    page++
                } else {
                    // An empty later page leaves the current rows and the page number unchanged;
                    // only an empty refresh shows the empty view.
                    if (!loadMore) {
                        showEmptyView()
                    }
                }
            }

            override fun onFailure(message: String?, code: Int) {
                bind.layerSmartRefresh.finishRefresh()
                bind.layerSmartRefresh.finishLoadMore()
                super.onFailure(message, code)
                ToastUtils.showToast(this@MyHotActivity, message)
                // A failed load-more keeps the rows already shown; the network error view replaces
                // the list only on refresh.
                if (!loadMore) {
                    showNetView()
                }
            }
        })
    }
}
