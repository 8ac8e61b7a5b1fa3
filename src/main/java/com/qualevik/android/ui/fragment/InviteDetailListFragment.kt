/*
 * Shows a paged, pull-to-refresh list of invite records for the type passed in the arguments.
 * initView reads the type, builds the list, wires the refresh and load-more listeners, then starts
 * a refresh. Every path goes through getRecord, which requests one page and updates records, page
 * and the empty or error layers. The adapter holds the same records list, so changing it and
 * calling notifyDataSetChanged is how new rows appear.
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
import com.qualevik.android.databinding.FrgInviteDetailListBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.adapter.InviteListAdapter
import com.qualevik.android.ui.bean.InviteListBean
import com.qualevik.android.util.ToastUtils

class InviteDetailListFragment : BaseFragment(R.layout.frg_invite_detail_list) {

    companion object {
        val BUNDLE_KEY_TYPE = "bundle_key_type"

        /**
         * Puts the type in the arguments bundle so it is kept when the fragment is re-created;
         * initView reads it back and falls back to 0.
         */
        fun getInstance(type: Int): InviteDetailListFragment {
            val fragment = InviteDetailListFragment()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_KEY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding: FrgInviteDetailListBinding by viewBinding {
        FrgInviteDetailListBinding.bind(
            it.requireView()
        )
    }

    /**
     * Next page to request. It is reset to 1 on refresh and only incremented after a non-empty
     * page, so an empty or failed load-more asks for the same page again.
     */
    private var page = 1
    /**
     * The adapter shares this list by reference, so it must be changed in place; reassigning it
     * would leave the adapter showing the old rows.
     */
    private var records: MutableList<InviteListBean> = mutableListOf()
    private var adapter: InviteListAdapter? = null
    private var type = 0

    override fun getToolBar(): Any = binding.root
    override fun getEmptyView(): View = binding.layerEmpty.root
    override fun getNetErrorView(): View = binding.layerNetError.root
    override fun loadData() {
        getRecord(loadMore = false, type)
    }

    override fun initView() {
        type = arguments?.getInt(BUNDLE_KEY_TYPE, 0) ?: 0
        initList()

        binding.layerSmartRefresh.setOnRefreshListener {
            getRecord(loadMore = false, type)
        }

        binding.layerSmartRefresh.setOnLoadMoreListener {
            getRecord(loadMore = true, type)
        }

        binding.layerSmartRefresh.autoRefresh()
    }

    private fun getRecord(loadMore: Boolean, type: Int) {

        if (!loadMore) {
            page = 1
        }

        Api.getInviteList(type, page).subscribe(object :
            BaseSubscribe<ArrayList<InviteListBean>>() {
            override fun onSuccess(curPageData: ArrayList<InviteListBean>?) {
                binding.layerSmartRefresh.finishRefresh()
                binding.layerSmartRefresh.finishLoadMore()
                // A null or empty page means no data. For example, if page 3 comes back empty,
                // page stays 3; a refresh then shows the empty view, while a load-more keeps the
                // current rows.
                if ((curPageData?.size ?: 0) > 0) {
                    hideEmptyView()
                    hideNetView()
                    // Clearing only on refresh makes a refresh replace the rows while a load-more
                    // appends to them.
                    if (!loadMore) records.clear()
                    records.addAll(curPageData!!)
                    adapter?.notifyDataSetChanged()
                    page++
                } else {
                    if (!loadMore) {
                        showEmptyView()
                    }
                }
            }

            override fun onFailure(msg: String?, code: Int) {
                binding.layerSmartRefresh.finishRefresh()
                binding.layerSmartRefresh.finishLoadMore()
                super.onFailure(msg, code)
                ToastUtils.showToast(context, msg)
                // A failed load-more keeps the current rows visible; only a failed refresh swaps
                // in the network-error view.
                if (!loadMore) {
                    showNetView()
                }
            }

            override fun onError(e: Throwable) {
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
        binding.recInviteDetail.layoutManager = LinearLayoutManager(context)
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_divider_1)
        itemDecoration.setDrawable(drawable!!)
        binding.recInviteDetail.addItemDecoration(itemDecoration)
        // initView runs this before autoRefresh because adapter starts as null, and until it is
        // set the notifyDataSetChanged call does nothing.
        adapter = InviteListAdapter(requireContext(), records)
        binding.recInviteDetail.adapter = adapter
    }
}
