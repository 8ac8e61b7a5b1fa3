/*
 * Shows a paged list of reward records from Api.getRewardRecord, with both pull-to-refresh and
 * load-more enabled. initView builds the list around the records collection and connects refresh
 * to a first-page load and load-more to the next page. It then calls autoRefresh so that the first
 * load runs through the refresh listener. getRecord shares the page counter and records list with
 * its callbacks: a fresh load resets the page and replaces the rows, while a load-more appends
 * them.
 */
package com.qualevik.android.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.qualevik.android.BaseFragment
import com.qualevik.android.R
import com.qualevik.android.databinding.FrgHotListBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.adapter.InterestRecordAdapter
import com.qualevik.android.ui.bean.InterestRecordBean
import com.qualevik.android.util.ToastUtils

class InterestRecordFragment : BaseFragment(R.layout.frg_hot_list) {
    private val binding: FrgHotListBinding by viewBinding { fragment: Fragment ->
        FrgHotListBinding.bind(fragment.requireView())
    }

    override fun getToolBar(): Any? {
        return binding.root
    }

    override fun getEmptyView(): View {
        return binding.layerEmptya.root
    }

    override fun getNetErrorView(): View {
        return binding.layerNetErrora.root
    }

    /**
     * Forces a first-page reload through the same path that pull-to-refresh uses.
     */
    override fun loadData() {
        getRecord(false)
    }

    /**
     * Advanced only after a non-empty page, so a load-more that returns nothing asks for the same
     * page number again next time.
     */
    private var page = 1
    private var records: MutableList<InterestRecordBean> = mutableListOf()
    private var adapter: InterestRecordAdapter? = null

    companion object {
        /**
         * Takes no parameters; the bundle is attached empty, and nothing in this class reads it.
         */
        fun getInstance(
        ): InterestRecordFragment {
            val fragment = InterestRecordFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        initList()
        binding.layerSmartRefresh.setOnRefreshListener {
            getRecord(false)
        }
        binding.layerSmartRefresh.setOnLoadMoreListener {
            getRecord(true)
        }
        // initView makes no direct getRecord call, so the first page depends on autoRefresh
        // invoking the refresh listener registered above.
        binding.layerSmartRefresh.autoRefresh()
        // Reset the root padding on every layout pass
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            binding.root.setPadding(0, 0, 0, 0)
        }
    }

    private fun getRecord(loadMore: Boolean) {
        if (!loadMore) page = 1
        // Example: a refresh sets page to 1, and 8 returned items replace the list and move page
        // to 2; the next load-more asks for page 2 and appends.
        Api.getRewardRecord(page).subscribe(object : BaseSubscribe<ArrayList<InterestRecordBean>>() {
            override fun onSuccess(records: ArrayList<InterestRecordBean>?) {
                binding.layerSmartRefresh.finishRefresh()
                binding.layerSmartRefresh.finishLoadMore()
                if ((records?.size ?: 0) > 0) {
                    hideEmptyView()
                    hideNetView()
                    if (!loadMore) this@InterestRecordFragment.records.clear()
                    this@InterestRecordFragment.records.addAll(records!!)
                    adapter?.notifyDataSetChanged()
                    page++
                } else {
                    // An empty load-more leaves the rows and the views as they are.
                    if (!loadMore) showEmptyView()
                }
            }

            override fun onFailure(message: String?, code: Int) {
                binding.layerSmartRefresh.finishRefresh()
                binding.layerSmartRefresh.finishLoadMore()
                super.onFailure(message, code)
                ToastUtils.showToast(context, message)
                // A failed load-more only shows the toast; the error view is shown only for a
                // first-page load.
                if (!loadMore) showNetView()
            }

            override fun onError(e: Throwable) {
                // Unlike in onFailure, the base handler runs here before the indicators are
                // finished.
                super.onError(e)
                binding.layerSmartRefresh.finishRefresh()
                binding.layerSmartRefresh.finishLoadMore()
                if (!loadMore) showNetView()
            }
        })
    }

    private fun initList() {
        binding.recHotList.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.bg_divider_1)!!)
        binding.recHotList.addItemDecoration(dividerItemDecoration)
        // The adapter is built over records, which getRecord clears and refills before each
        // notifyDataSetChanged.
        adapter = InterestRecordAdapter(requireContext(), records)
        binding.recHotList.adapter = adapter
    }
}
