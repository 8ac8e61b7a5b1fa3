/*
 * Shows one category's hot list as a paged RecyclerView with pull-to-refresh. getInstance stores
 * the category id and two flags in the arguments, and initView reads them back, sets up the list
 * and the refresh layout, then starts an automatic refresh. Both refresh and load-more go through
 * loadData(Boolean). It requests the page held in page, appends the results to mutableList, which
 * the adapter shares by reference, and advances page only when items arrive. The empty and
 * network-error views come from the base class and are switched on and off from the request
 * callbacks.
 */
package com.qualevik.android.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseFragment
import com.qualevik.android.R
import com.qualevik.android.databinding.FrgHotListBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.adapter.HotListAdapter
import com.qualevik.android.ui.bean.HotBean

class HotListFragment : BaseFragment(R.layout.frg_hot_list) {

    private val binding by viewBinding(FrgHotListBinding::bind)


    /**
     * Next page to request, counting from 1. It is reset to 1 on refresh and incremented only
     * after a non-empty response.
     */
    private var page = 1

    private var id = ""

    private var loadMore = true

    private var upArrow = false


    /**
     * The adapter receives this same list instance, so refreshData changes it in place instead of
     * replacing it.
     */
    private var mutableList = mutableListOf<HotBean>()


    private lateinit var adapter: HotListAdapter


    companion object {

        val BUNDLE_KEY_ID = "bundle_key_id"
        val BUNDLE_KEY_LOADMORE = "bundle_key_loadmore"
        val BUNDLE_KEY_UP_ARROW = "bundle_key_up_arrow"

        /**
         * upArrow defaults to false. HomeFragment passes true only for the first category.
         */
        fun getInstance(id: String, loadMore: Boolean, upArrow: Boolean = false): HotListFragment {
            val hotListFrg = HotListFragment()
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_ID, id)
            bundle.putBoolean(BUNDLE_KEY_LOADMORE, loadMore)
            bundle.putBoolean(BUNDLE_KEY_UP_ARROW, upArrow)
            hotListFrg.arguments = bundle
            return hotListFrg
        }


    }

    override fun getToolBar(): Any = binding.root

    override fun getEmptyView(): View = binding.layerEmptya.root

    override fun getNetErrorView(): View = binding.layerNetErrora.root

    /**
     * The base-class hook is mapped to a fresh first-page load.
     */
    override fun loadData() {
        loadData(false)
    }

    override fun initView() {

        // When arguments are missing, the id falls back to empty, load-more to enabled and the up
        // arrow to off.
        id = arguments?.getString(BUNDLE_KEY_ID, "") ?: ""
        loadMore = arguments?.getBoolean(BUNDLE_KEY_LOADMORE, true) ?: true
        upArrow = arguments?.getBoolean(BUNDLE_KEY_UP_ARROW, false) ?: false

        initList()

        binding.layerSmartRefresh.setOnRefreshListener {
            loadData(false)
        }

        binding.layerSmartRefresh.setOnLoadMoreListener {
            loadData(true)
        }

        binding.layerSmartRefresh.setEnableLoadMore(
            loadMore
        )

        // autoRefresh fires the refresh listener, so the first page also loads through
        // loadData(false).
        binding.layerSmartRefresh.autoRefresh()


        // Root padding is reset to zero after every layout pass. The reset is skipped once the
        // fragment is no longer attached.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            if (!isAdded || isDetached) {
                return@addOnGlobalLayoutListener
            }
            binding.root.setPadding(0, 0, 0, 0)
        }


    }

    /**
     * A refresh sets page to 1. If it returns 20 items, the list is cleared, those items are added
     * and page becomes 2, so the next load-more requests page 2 and appends to the list. An empty
     * load-more leaves page at 2, so the next attempt asks for page 2 again.
     */
    private fun loadData(isLoadMore: Boolean) {
        if (!isLoadMore) {
            page = 1
        }
        Api.getHotList(id, page)
            .subscribe(object : BaseSubscribe<List<HotBean>>() {
                override fun onSuccess(data: List<HotBean>?) {
                    // Both indicators are finished no matter which one started the request.
                    binding.layerSmartRefresh.finishRefresh()
                    binding.layerSmartRefresh.finishLoadMore()
                    hideNetView()
                    if (!isLoadMore) {
                        if (data != null && data.size > 0) {
                            hideEmptyView()
                            mutableList.clear()
                            refreshData(data)
                            page++
                        } else {
                            // The clear only runs for non-empty data, so an empty first page shows
                            // the empty view while mutableList keeps its earlier items.
                            showEmptyView()
                        }
                    } else {
                        data?.let {
                            if (it.size > 0) {
                                refreshData(it)
                                page++
                            }
                        }
                    }

                }

                // page is not changed on failure, so a retry requests the same page again.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.layerSmartRefresh.finishRefresh()
                    binding.layerSmartRefresh.finishLoadMore()
                    showNetView()
                }

            })
    }

    private fun initList() {
        binding.recHotList.layoutManager = LinearLayoutManager(context)
        binding.recHotList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
                .apply {
                    setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_divider_1)!!)
                }
        )
        // The adapter has to exist before any callback reaches refreshData. initView calls
        // initList before autoRefresh, which ensures this.
        adapter = HotListAdapter(requireContext(), mutableList)
        adapter.upArrow = upArrow
        binding.recHotList.adapter = adapter
    }

    private fun refreshData(data: List<HotBean>) {
        mutableList.addAll(data)
        adapter.refreshLocalData()
        adapter.notifyDataSetChanged()
    }

}
