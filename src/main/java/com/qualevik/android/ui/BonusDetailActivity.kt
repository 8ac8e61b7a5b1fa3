/*
 * Shows the bonus total passed in through the router and a paged list of bonus records from
 * Api.getBonusDetail. Pull-to-refresh and load-more on the SmartRefresh layout both run getRecord.
 * getRecord shares the page counter and the records list with BonusAdapter. A refresh restarts at
 * page 1 and replaces the list, while a load-more appends to it.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.util.AppBridge
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActBonusDetailBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.adapter.BonusAdapter
import com.qualevik.android.ui.bean.BonusDetailBean
import com.qualevik.android.util.ToastUtils

@Route(path = AppBridge.BonusDetailActivity)
class BonusDetailActivity : BaseActivity(R.layout.act_bonus_detail) {

    private val bind: ActBonusDetailBinding by viewBinding(ActBonusDetailBinding::bind)

    // Filled from the "key1" extra by the ARouter syringe
    @JvmField
    var totalBonus: String = "";

    /**
     * This same list instance is handed to BonusAdapter, so it is changed in place. Assigning a
     * new list here would leave the adapter showing the old one.
     */
    private var records: MutableList<BonusDetailBean> = ArrayList()
    private var adapter: BonusAdapter? = null

    /**
     * Next page to request. It starts at 1 and only advances after a non-empty page arrives, so an
     * empty or failed load-more asks for the same page again.
     */
    private var page = 1

    override fun getToolBar(): Any = bind.layerToolbaa.root

    override fun initView() {
        bind.layerToolbaa.ivBack.setOnClickListener { finish() }
        bind.layerToolbaa.txtTitle.setText(R.string.title_bonus_detail)

        initRecyclerView()

        bind.layerSmartRefresh.setOnRefreshListener {
            getRecord(false)
        }
        bind.layerSmartRefresh.setOnLoadMoreListener {
            getRecord(true)
        }
        // Fires the refresh listener, so the first page loads through getRecord(false).
        bind.layerSmartRefresh.autoRefresh()

        // Removes the currency unit from the passed total, so a value such as 12.50 followed by
        // the unit string is shown as 12.50. A total without the unit is shown unchanged.
        val yuan = getString(R.string.unit_single_yuan)
        if (totalBonus.contains(yuan)) {
            totalBonus = totalBonus.replace(yuan, "")
        }
        bind.txtBonus.text = totalBonus
    }

    override fun loadData() {
        bind.layerSmartRefresh.autoRefresh()
    }

    private fun initRecyclerView() {
        // 分割线
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = AppCompatResources.getDrawable(this, R.drawable.bg_divider_h_f5)
        drawable?.let {
            itemDecoration.setDrawable(it)
        }

        bind.recHotList.addItemDecoration(itemDecoration)
        bind.recHotList.layoutManager = LinearLayoutManager(this)
        adapter = BonusAdapter(this, records)
        bind.recHotList.adapter = adapter
    }

    /**
     * With loadMore false the request restarts at page 1 and a non-empty result replaces the list.
     * With true the page is kept and results are appended.
     */
    private fun getRecord(loadMore: Boolean) {
        if (!loadMore) page = 1
        Api.getBonusDetail(page).subscribe(object :
            BaseSubscribe<ArrayList<BonusDetailBean>>() {
            override fun onSuccess(data: ArrayList<BonusDetailBean>?) {
                // Both finish calls run whichever gesture started the request, which ends the
                // active indicator.
                bind.layerSmartRefresh.finishRefresh()
                bind.layerSmartRefresh.finishLoadMore()

                // A null and an empty answer both count as no data, so the !! below is only
                // reached with a non-null list.
                if ((data?.size ?: 0) > 0) {
                    hideEmptyView()
                    hideNetView()

                    if (!loadMore) records.clear()
                    records.addAll(data!!)
                    adapter?.notifyDataSetChanged()
                    page++
                } else {
                    // An empty load-more only stops the spinner and leaves the rows already shown.
                    if (!loadMore) showEmptyView()
                }
            }

            override fun onFailure(message: String?, code: Int) {
                bind.layerSmartRefresh.finishRefresh()
                bind.layerSmartRefresh.finishLoadMore()
                super.onFailure(message, code)
                ToastUtils.showToast(this@BonusDetailActivity, message)
                // A failed load-more keeps the current list visible. Only a failed refresh shows
                // the network error view.
                if (!loadMore) showNetView()
            }
        })
    }

}
