/*
 * Shows a paged list of records fetched for an id and tab passed in the fragment arguments.
 * initView reads those arguments, builds the list around the records collection and requests the
 * first page. Scrolling to the end asks for the next page through the load-more listener. Every
 * request goes through getRecord, which shares the page counter and records list with its
 * callbacks: a first-page load resets and replaces them, while a load-more appends to them.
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
import com.qualevik.android.ui.adapter.RecordAdapter
import com.qualevik.android.ui.bean.RecordBean
import com.qualevik.android.util.ToastUtils

class HotRecordFragment : BaseFragment(R.layout.frg_hot_list) {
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
     * Reloads from page one using the id stored by initView; before initView runs, id is still
     * empty.
     */
    override fun loadData() {
        getRecord(false, id)
    }

    /**
     * Filled from the arguments in initView and passed to Api.getRecords with every request.
     */
    private var id: String = ""
    /**
     * Sent with each request; it stays 1 until initView reads the arguments.
     */
    private var tab: Int = 1
    /**
     * Next page to request: reset to 1 for a fresh load and advanced only after a non-empty
     * response, so an empty load-more leaves it unchanged.
     */
    private var page = 1
    private var records: MutableList<RecordBean> = mutableListOf()
    private var adapter: RecordAdapter? = null

    companion object {
        val BUNDLE_KEY_ID = "bundle_key_id"
        val BUNDLE_KEY_TAB = "bundle_key_tab"
        /**
         * Stores id and tab under the two keys above so initView can read them back.
         */
        fun getInstance(
            id: String, tab: Int,
        ): HotRecordFragment {
            val fragment = HotRecordFragment()
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_ID, id)
            bundle.putInt(BUNDLE_KEY_TAB, tab)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        id = arguments?.getString(BUNDLE_KEY_ID, "") ?: ""
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when there
        // are no arguments at all.
        tab = arguments?.getInt(BUNDLE_KEY_TAB) ?: 1
        initList()
        // Pull-to-refresh is off, so fresh loads come only from initView, loadData or a tap on the
        // error view.
        binding.layerSmartRefresh.setEnableRefresh(false)
        binding.layerSmartRefresh.setOnLoadMoreListener {
            getRecord(true, id)
        }

        binding.layerNetErrora.root.setOnClickListener {
            getRecord(false, id)
        }

        getRecord(false, id)
        // Reset the root padding on every layout pass
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            binding.root.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Example: a first call sends page 1, and 10 returned items replace the list and move page to
     * 2. A load-more then sends page 2 and appends; if that returns nothing, page stays 2 and the
     * empty view is not shown, because that view is used only for first-page loads.
     */
    private fun getRecord(loadMore: Boolean, id: String) {
        if (!loadMore) page = 1
        Api.getRecords(id, page, tab)
            .subscribe(object : BaseSubscribe<ArrayList<RecordBean>>() {
                override fun onSuccess(records: ArrayList<RecordBean>?) {
                    // Both indicators are finished for either kind of request, so the spinner also
                    // stops on an empty result.
                    binding.layerSmartRefresh.finishRefresh()
                    binding.layerSmartRefresh.finishLoadMore()
                    if ((records?.size ?: 0) > 0) {
                        hideEmptyView()
                        hideNetView()
                        if (!loadMore) this@HotRecordFragment.records.clear()
                        // Reached only when records has at least one item, so the !! cannot fail
                        // here.
                        this@HotRecordFragment.records.addAll(records!!)
                        adapter?.notifyDataSetChanged()
                        page++
                    } else {
                        if (!loadMore) showEmptyView()
                    }
                }

                override fun onFailure(message: String?, code: Int) {
                    binding.layerSmartRefresh.finishRefresh()
                    binding.layerSmartRefresh.finishLoadMore()
                    super.onFailure(message, code)
                    ToastUtils.showToast(context, message)
                    // A failed load-more keeps the current rows and only shows the toast; the
                    // error view appears only on a first-page load.
                    if (!loadMore) showNetView()
                }

                override fun onError(e: Throwable) {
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
        // Throws if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.bg_divider_1)!!)
        binding.recHotList.addItemDecoration(dividerItemDecoration)
        // The adapter is built over records, which getRecord clears and refills in place before
        // calling notifyDataSetChanged.
        adapter = RecordAdapter(requireContext(), records)
        binding.recHotList.adapter = adapter
    }
}
