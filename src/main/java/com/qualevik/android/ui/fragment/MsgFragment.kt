/*
 * Shows the official notices as a paged list in a pull-to-refresh layout, with a toolbar action
 * that marks every notice as read. Both pull-to-refresh and load-more go through getNoticeList. It
 * fetches the current page from Api, replaces or appends entries in the list shared with
 * MsgAdapter, then advances page. readAll posts to the server and then reloads from the first
 * page. RefreshEvent messages arrive on the main thread and either reload the list or flag one
 * entry as read locally.
 */
package com.qualevik.android.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualevik.android.BaseFragment
import com.qualevik.android.R
import com.qualevik.android.databinding.FrgMsgBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.adapter.MsgAdapter
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.ui.bean.NoticeBean
import com.qualevik.android.ui.bean.RefreshEvent
import com.qualevik.android.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MsgFragment : BaseFragment(R.layout.frg_msg) {

    private val binding by viewBinding(FrgMsgBinding::bind)

    private lateinit var adapter: MsgAdapter

    /**
     * Next page to request. A refresh resets it to 1, and it advances only after a page arrives
     * with data. For example, a refresh loads page 1 and sets this to 2, so the next load-more
     * asks for page 2.
     */
    private var page = 1
    /**
     * The same instance is handed to MsgAdapter, so clearing or adding here changes what the
     * adapter shows once it is notified.
     */
    private var list = ArrayList<NoticeBean>()

    companion object {
        fun getInstance(): MsgFragment {
            return MsgFragment()
        }
    }

    override fun getToolBar(): Any {
        return binding.layerToolbar.root
    }

    override fun initView() {
        initToolBar()
    }

    private fun initToolBar() {
        binding.layerToolbar.ivBack.visibility = View.GONE
        binding.layerToolbar.txtTitle.setText(R.string.title_offical_notice)
        binding.layerToolbar.txtRight.setText(R.string.title_right_msg_read_all)
        binding.layerToolbar.txtRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                readAll()
            }
        })
        binding.layerSmartRefresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                getNoticeList(false)
            }
        })
        binding.layerSmartRefresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                getNoticeList(true)
            }
        })
        // Starts the first load from page 1 through the refresh listener above.
        binding.layerSmartRefresh.autoRefresh()

        binding.recNoticeList.layoutManager = LinearLayoutManager(context)
        adapter = MsgAdapter(requireContext(), list)
        binding.recNoticeList.adapter = adapter
    }

    private fun getNoticeList(loadMore: Boolean) {
        if (!loadMore) {
            page = 1
        }
        Api.getNoticeList(page).subscribe(object : BaseSubscribe<ArrayList<NoticeBean>>() {

            override fun onSuccess(data: ArrayList<NoticeBean>?) {
                // Both finish calls run whichever gesture started the request, so the active
                // indicator always stops.
                binding.layerSmartRefresh.finishRefresh()
                binding.layerSmartRefresh.finishLoadMore()
                // When data is null on load-more, list and page stay unchanged, so the next
                // load-more asks for the same page again. A non-null empty list still clears on
                // refresh and advances page.
                if (data != null) {
                    if (!loadMore) {
                        list.clear()
                    }
                    list.addAll(data)
                    page++
                } else if (!loadMore) {
                    showEmptyView()
                }
                adapter.notifyDataSetChanged()
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                binding.layerSmartRefresh.finishRefresh()
                binding.layerSmartRefresh.finishLoadMore()
            }
        })
    }

    private fun readAll() {
        Api.postReadAll().subscribe(object : BaseSubscribe<BaseBean>() {
            override fun onSuccess(data: BaseBean?) {
                ToastUtils.showToast(context, data?.message)
                // Reloads from page 1 so the list picks up the read state set by the server.
                getNoticeList(false)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                ToastUtils.showToast(context, message)
            }
        })
    }

    // A login refresh reloads the notice list; a message refresh marks the notice at the event's position as read.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent) {
        if (event.refreshTarget == RefreshEvent.REFRESH_LOGIN) {
            getNoticeList(false)
        } else if (event.refreshTarget == RefreshEvent.REFRESH_MSG) {
            val pos = event.position
            // Positions at or beyond the list size are ignored, for example when the list is
            // shorter than when the event was sent.
            if (pos < list.size) {
                list[pos].is_read = 1
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun useEvent(): Boolean {
        return true
    }

}
