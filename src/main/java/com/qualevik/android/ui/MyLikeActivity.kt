/*
 * Shows the user's liked items as a paged list with pull-to-refresh and load-more. initRecycler
 * binds the adapter to commonItems and calls autoRefresh, which makes the first request through
 * the refresh listener. loadLike then fills that same list in place and moves page forward. Empty
 * and network-error views are only shown when a refresh fails or returns nothing; a failed or
 * empty load-more keeps the list already on screen.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.util.AppBridge
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActMyCommonBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.adapter.MyHotHistoryLikeAdapter
import com.qualevik.android.ui.bean.MyCommonItemBean
import com.qualevik.android.util.ToastUtils

@Route(path = AppBridge.MyLikeActivity)
class MyLikeActivity : BaseActivity(R.layout.act_my_common) {
    private val bind: ActMyCommonBinding by viewBinding(ActMyCommonBinding::bind)
    private var adapter: MyHotHistoryLikeAdapter? = null
    /**
     * The adapter holds this same list instance, so it must be cleared and filled in place and
     * never reassigned, or the adapter would keep showing the old list.
     */
    private var commonItems: MutableList<MyCommonItemBean> = ArrayList()
    /**
     * Next page to request, starting at 1: a refresh loads page 1 and sets this to 2, and the next
     * load-more then asks for page 2.
     */
    private var page = 1

    override fun getToolBar(): Any {
        return bind.layerToolbaa.root
    }

    override fun initView() {
        super.initView()
        bind.layerToolbaa.ivBack.setOnClickListener {
            finish()
        }
        bind.layerToolbaa.txtTitle.setText(R.string.title_my_like)
        initRecycler()
    }

    override fun getEmptyView(): View {
        return bind.layerEmptya.root
    }

    override fun getNetErrorView(): View {
        return bind.layerNetError.root
    }

    /**
     * Reloads from the first page, the same as a pull-to-refresh.
     */
    override fun loadData() {
        loadLike(false)
    }

    override fun onBackPressed() {
        // Let the currently playing video handle back first (e.g. leave fullscreen)
        if (adapter?.curJzvdStd?.backPress() == true) {
            return
        }
        super.onBackPressed()
    }

    private fun initRecycler() {
        // The !! below throws if the divider drawable cannot be resolved.
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_divider_h_f5
            )!!
        )
        bind.recyclerComment.addItemDecoration(decoration)
        bind.recyclerComment.layoutManager = LinearLayoutManager(this)
        adapter = MyHotHistoryLikeAdapter(this, commonItems, null)
        adapter?.isLike = true
        bind.recyclerComment.adapter = adapter
        bind.layerSmartRefresh.setOnRefreshListener {
            loadLike(false)
        }
        bind.layerSmartRefresh.setOnLoadMoreListener {
            loadLike(true)
        }
        // This runs the refresh listener, so the first request goes through loadLike(false).
        bind.layerSmartRefresh.autoRefresh()
    }

    private fun loadLike(loadMore: Boolean) {
        // A refresh restarts at page 1, while load-more keeps the page left by the last non-empty
        // response.
        if (!loadMore) {
            page = 1
        }
        Api.getMyLikes(page).subscribe(object : BaseSubscribe<java.util.ArrayList<MyCommonItemBean>>() {
            override fun onSuccess(data: java.util.ArrayList<MyCommonItemBean>?) {
                if (loadMore) {
                    adapter?.isFromCancel = false
                }
                // Both are finished whichever action started the request, so any active spinner
                // stops.
                bind.layerSmartRefresh.finishRefresh()
                bind.layerSmartRefresh.finishLoadMore()
                // A null list and an empty list are handled the same way.
                if ((data?.size ?: 0) > 0) {
                    hideEmptyView()
                    hideNetView()
                    if (!loadMore) {
                        commonItems.clear()
                    }
                    // data is non-null here because the size check above only passes when it is
                    // non-null.
                    commonItems.addAll(data!!)
                    adapter?.notifyDataSetChanged()
                    // The page only moves forward when items arrived, so an empty load-more asks
                    // for the same page again next time.
                    page++
                } else {
                    // An empty load-more leaves the current items and views as they are.
                    if (!loadMore) {
                        showEmptyView()
                    }
                }
            }

            override fun onFailure(message: String?, code: Int) {
                bind.layerSmartRefresh.finishRefresh()
                bind.layerSmartRefresh.finishLoadMore()
                super.onFailure(message, code)
                ToastUtils.showToast(this@MyLikeActivity, message)
                // During load-more, a failure only shows the toast and keeps the list.
                if (!loadMore) {
                    showNetView()
                }
            }

            // Unlike onFailure, no toast is shown here beyond whatever the base class does.
            override fun onError(e: Throwable) {
                super.onError(e)
                bind.layerSmartRefresh.finishRefresh()
                bind.layerSmartRefresh.finishLoadMore()
                if (!loadMore) {
                    showNetView()
                }
            }
        })
    }
}
