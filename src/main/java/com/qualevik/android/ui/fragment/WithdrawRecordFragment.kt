/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. initList
 * binds an adapter to the fragment's own records list. getRecord fetches one page from
 * Api.getWithDrawList, then either replaces that list on a refresh or appends to it on a
 * load-more, and tells the adapter to redraw. The page counter and records list are shared by
 * every request, so a refresh always restarts from page 1. The empty and network-error views are
 * only shown for a refresh; a failed or empty load-more just stops the loading indicator.
 */
package com.qualevik.android.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseFragment
import com.qualevik.android.R
import com.qualevik.android.databinding.FrgHotListBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.adapter.WithdrawRecordAdapter
import com.qualevik.android.ui.bean.WithdrawRecordBean
import com.qualevik.android.util.ToastUtils

class WithdrawRecordFragment : BaseFragment(R.layout.frg_hot_list) {

    companion object {
        val BUNDLE_KEY_ID = "bundle_key_id"

        fun getInstance(): WithdrawRecordFragment {
            return WithdrawRecordFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private val binding by viewBinding(FrgHotListBinding::bind)

    override fun getToolBar(): Any {
        return binding.root
    }

    override fun getEmptyView(): View? {
        return binding.layerEmptya.root
    }

    override fun getNetErrorView(): View? {
        return binding.layerNetErrora.root
    }

    override fun loadData() {
        getRecord(false)
    }

    override fun initView() {
        initList()
        binding.layerSmartRefresh.setOnRefreshListener {
            getRecord(false)
        }
        binding.layerSmartRefresh.setOnLoadMoreListener {
            getRecord(true)
        }
        binding.layerSmartRefresh.autoRefresh()
        // This runs on every global layout pass of the root and puts any padding set on it back to
        // zero; it is not removed here, so it keeps firing on each layout.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.root.setPadding(0, 0, 0, 0)
                }
            })
    }

    /**
     * Stays null until initList runs, and calls made through ?. before then are skipped.
     */
    private var adapter: WithdrawRecordAdapter? = null
    /**
     * Next page to request, starting at 1. It only advances after a non-empty page arrives, so a
     * failed or empty load-more asks for the same page again.
     */
    private var page = 1
    /**
     * The adapter gets this same list instance in initList, so it must be changed in place with
     * clear and addAll, not reassigned, or the adapter would keep showing the old list.
     */
    private var records: MutableList<WithdrawRecordBean> = ArrayList()
    private fun getRecord(loadMore: Boolean) {
        if (!loadMore) {
            page = 1
        }
        Api.getWithDrawList(page)
            .subscribe(object : BaseSubscribe<ArrayList<WithdrawRecordBean>?>() {
                override fun onSuccess(data: ArrayList<WithdrawRecordBean>?) {
                    // Both indicators are finished whichever one started the request, so one
                    // callback body serves refresh and load-more alike.
                    binding.layerSmartRefresh.finishRefresh()
                    binding.layerSmartRefresh.finishLoadMore()
                    // A null or empty result counts as no data. Example: a refresh returns 10
                    // items, so records holds those 10 and page becomes 2; a load-more then
                    // fetches page 2, appends its items and moves page to 3.
                    if ((data?.size ?: 0) > 0) {
                        hideEmptyView()
                        hideNetView()
                        if (!loadMore) {
                            records.clear()
                        }
                        // data is non-null here because the size check above passed.
                        records.addAll(data!!)
                        adapter?.notifyDataSetChanged()
                        page++
                    } else {
                        // On an empty refresh only the empty view is shown, and records keeps its
                        // previous items.
                        if (!loadMore) {
                            showEmptyView()
                        }
                    }
                }

                override fun onFailure(message: String?, code: Int) {
                    binding.layerSmartRefresh.finishRefresh()
                    binding.layerSmartRefresh.finishLoadMore()
                    super.onFailure(message, code)
                    // The server message is toasted for refresh and load-more alike, while the
                    // error view is kept for refresh only.
                    ToastUtils.showToast(context, message)
                    if (!loadMore) {
                        showNetView()
                    }
                }

                override fun onError(e: Throwable) {
                    // Unlike onFailure, no toast is shown here.
                    super.onError(e)
                    binding.layerSmartRefresh.finishRefresh()
                    binding.layerSmartRefresh.finishLoadMore()
                    if (!loadMore) {
                        showNetView()
                    }
                }
            })
    }

    private fun initList() {
        binding.recHotList.layoutManager = LinearLayoutManager(context)
        // Draws a vertical divider between rows; the !! throws if the drawable resource cannot be
        // loaded.
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_divider_1
            )!!
        )
        binding.recHotList.addItemDecoration(itemDecoration)
        // This must run before any response arrives, because getRecord only redraws through this
        // adapter.
        adapter = WithdrawRecordAdapter(requireContext(), records)
        binding.recHotList.adapter = adapter
    }
}
