/*
 * Shows the user's viewing history as a paged list that can be refreshed, extended and edited for
 * deletion. loadHot fetches a page into commonItems, which is also handed to the adapter, and page
 * tracks the next page to request. The toolbar's right text toggles edit mode. While editing, the
 * adapter calls back through onSelect and onDisSelect, which keep the delete count, the select-all
 * label and isSelectAll in step with the adapter's selectIds map from row position to info_id.
 * deleteHots sends the selected ids and then removes those positions locally, and onPlay records
 * the last player so pause and resume reach it.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.util.AppBridge
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import cn.jzvd.JzvdStd
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActMyCommonBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.adapter.MyHotHistoryLikeAdapter
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.ui.bean.MyCommonItemBean
import com.qualevik.android.util.DialogUtil
import com.qualevik.android.util.ToastUtils

/**
 * 我的历史记录
 */
@Route(path = AppBridge.MyHistoryActivity)
class MyHistoryActivity : BaseActivity(R.layout.act_my_common),
    MyHotHistoryLikeAdapter.OnItemSelectListener {

    private val bind: ActMyCommonBinding by viewBinding(ActMyCommonBinding::bind)

    /**
     * Handed to the adapter in initRecycler; each change made here is followed by
     * notifyDataSetChanged so the rows match.
     */
    private var commonItems: MutableList<MyCommonItemBean> = mutableListOf()
    var adapter: MyHotHistoryLikeAdapter? = null
    /**
     * Next page to request: a refresh resets it to 1, and it only rises after a non-empty page, so
     * an empty load-more asks for the same page again next time.
     */
    private var page = 1

    /**
     * Set by onPlay to the player last started from a row, so onPause and onResume act on that
     * player.
     */
    private var currentJzvdStd: JzvdStd? = null

    /**
     * Whether rows show selection controls; copied to adapter.inEdit after each toolbar click.
     */
    private var inEdit = false
    /**
     * Tracks whether every loaded row is selected; onSelect and onDisSelect set it again from the
     * counts they receive.
     */
    private var isSelectAll = false

    override fun getToolBar(): Any {
        return bind.layerToolbaa.root
    }

    override fun onPause() {
        super.onPause()
        currentJzvdStd?.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        currentJzvdStd?.goOnPlayOnResume()
    }

    override fun onBackPressed() {
        // If the player handles the back press, the method returns here and the activity stays
        // open.
        if (adapter?.curJzvdStd?.backPress() == true) return
        super.onBackPressed()
    }

    override fun initView() {
        super.initView()
        bind.layerToolbaa.ivBack.setOnClickListener { finish() }
        bind.layerToolbaa.txtTitle.setText(R.string.title_my_history)
        bind.layerToolbaa.txtRight.setText(R.string.edit)
        bind.layerToolbaa.txtRight.setOnClickListener {
            if (inEdit) {//点击取消
                inEdit = false
                bind.layerSmartRefresh.setEnableRefresh(true)
                adapter?.isFromCancel = true
                // Cancelling clears every selection before the rows leave edit mode, so no
                // selection carries into the next edit.
                disSelectAll()

                hideEdit()
            } else {//点击编辑
                inEdit = true
                // Refresh is turned off while editing because a refresh clears and refills
                // commonItems. That would leave the position keys in selectIds pointing at other
                // rows. Load-more stays on because it only appends rows.
                bind.layerSmartRefresh.setEnableRefresh(false)
                showEdit()
            }

            // Set after either branch, so the adapter always matches the toolbar state.
            adapter?.inEdit = inEdit
        }

        initRecycler()

        bind.txtSelectAll.setOnClickListener {
            if (isSelectAll) {
                isSelectAll = false
                disSelectAll()
            } else {
                isSelectAll = true
                selectAll()
            }
        }

        bind.txtDelete.setOnClickListener {
            // Null if there is no adapter. The dialog opens only when at least one row is
            // selected, and getSelectedIds depends on that.
            val size = adapter?.selectIds?.size
            if (size != null && size > 0) {
                DialogUtil.showCommonDialog(
                    this, getString(R.string.dialog_delete_history, size.toString()),
                    object : DialogUtil.OnDialogClickListener {
                        override fun onSure() {
                            deleteHots()
                        }
                    }
                )
            }
        }
    }

    override fun getEmptyView(): View {
        return bind.layerEmptya.root
    }

    override fun getNetErrorView(): View {
        return bind.layerNetError.root
    }

    override fun loadData() {
        loadHot(false)
    }

    /**
     * 显示编辑状态
     */
    private fun showEdit() {
        if (commonItems.size > 0) {
            for (item in commonItems) {
                item.inEdit = true
            }
            adapter?.notifyDataSetChanged()
        }
        bind.layerToolbaa.txtRight.setText(R.string.cancel)
        bind.layerEditBottom.visibility = View.VISIBLE
    }

    /**
     * 隐藏编辑状态
     */
    private fun hideEdit() {
        if (commonItems.size > 0) {
            for (item in commonItems) {
                item.inEdit = false
            }
            adapter?.notifyDataSetChanged()
        }
        bind.layerToolbaa.txtRight.setText(R.string.edit)
        bind.layerEditBottom.visibility = View.GONE
    }

    /**
     * 全选
     */
    private fun selectAll() {
        changeSelectState(true)
    }

    /**
     * 取消全选
     */
    private fun disSelectAll() {
        changeSelectState(false)
    }

    /**
     * Marks every loaded row, rebuilds selectIds to match and updates the bottom bar; with no rows
     * it does nothing. For example, with 3 rows and select true, the keys 0, 1 and 2 map to their
     * info_id values and onSelect(0, 3) shows the cancel-all label.
     */
    private fun changeSelectState(select: Boolean) {
        if (commonItems.size > 0) {
            for (item in commonItems) {
                item.selected = select
            }
            // Binding a row does not call its check-box listener, so the selection map and the
            // counts are set here for every row.
            adapter?.selectIds?.clear()
            if (select) commonItems.forEachIndexed { i, bean -> adapter?.selectIds?.put(i, bean.info_id) }
            adapter?.notifyDataSetChanged()
            if (select) onSelect(0, commonItems.size) else onDisSelect(0, 0)
        }
    }

    private fun initRecycler() {
        val itemDecoration = DividerItemDecoration(this, RecyclerView.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(this@MyHistoryActivity, R.drawable.bg_divider_h_f5)!!)
        }
        bind.recyclerComment.addItemDecoration(itemDecoration)
        bind.recyclerComment.layoutManager = LinearLayoutManager(this)
        adapter = MyHotHistoryLikeAdapter(this, commonItems, this)
        bind.recyclerComment.adapter = adapter

        bind.layerSmartRefresh.setOnRefreshListener { loadHot(false) }
        bind.layerSmartRefresh.setOnLoadMoreListener { loadHot(true) }

        // Starts the first load through the refresh listener, which runs loadHot(false).
        bind.layerSmartRefresh.autoRefresh()
    }

    private fun loadHot(loadMore: Boolean) {
        if (!loadMore) page = 1
        Api.getMyViews(page).subscribe(object : BaseSubscribe<ArrayList<MyCommonItemBean>>() {
            override fun onSuccess(data: ArrayList<MyCommonItemBean>?) {
                if (loadMore) {
                    adapter?.isFromCancel = false
                }
                // Both are ended because this callback serves refresh and load-more alike.
                bind.layerSmartRefresh.finishRefresh()
                bind.layerSmartRefresh.finishLoadMore()
                // A null body counts as an empty page.
                if (data?.size ?: 0 > 0) {
                    hideEmptyView()
                    hideNetView()
                    if (!loadMore) {
                        commonItems.clear()
                    }
                    // The assertion holds because a null body fails the size check above.
                    commonItems.addAll(data!!)
                    // Rows added under select-all are not selected, so select-all is off again.
                    if (isSelectAll) onSelect(0, adapter?.selectIds?.size ?: 0)
                    adapter?.notifyDataSetChanged()
                    page++
                } else {
                    // An empty load-more keeps the rows already shown; only an empty refresh
                    // clears the list and shows the empty view.
                    if (!loadMore) { //为空
                        commonItems.clear()
                        adapter?.notifyDataSetChanged()
                        showEmptyView()
                    }
                }
            }

            override fun onFailure(message: String?, code: Int) {
                bind.layerSmartRefresh.finishRefresh()
                bind.layerSmartRefresh.finishLoadMore()
                super.onFailure(message, code)
                ToastUtils.showToast(this@MyHistoryActivity, message)
                // A failed load-more only shows a toast; the error view replaces the list only for
                // a refresh.
                if (!loadMore) {
                    showNetView()
                }
            }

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

    /**
     * 删除
     */
    fun deleteHots() {
        // The selected ids are sent, also under select-all: "all" would remove the rows of pages
        // not loaded yet.
        val ids = getSelectedIds()
        Api.getDeleteMyViews(ids).subscribe(object : BaseSubscribe<BaseBean>() {
            override fun onSuccess(data: BaseBean?) {
                ToastUtils.showToast(this@MyHistoryActivity, data?.message)
                // Positions are the keys of selectIds and are read before that map is cleared
                // below.
                val selectedIdPosition = getSelectedIdPosition()
                // remove from the highest position down so earlier removals don't shift later ones
                for (position in selectedIdPosition.sortedDescending()) {
                    commonItems.removeAt(position)
                }
                // The removed rows were the selected ones; no row is selected now.
                adapter?.selectIds?.clear()
                onDisSelect(0, 0)
                adapter?.notifyDataSetChanged()
                // When the last row is deleted in edit mode, clicking the toolbar text runs the
                // cancel path. That leaves edit mode and turns refresh back on.
                if (commonItems.size <= 0 && inEdit) {
                    bind.layerToolbaa.txtRight.performClick()
                }
            }
        })
    }

    /**
     * Joins the selected info_id values with commas, so values 11 and 42 give "11,42,", and the
     * last character is then dropped to give "11,42". At least one entry is needed, which the
     * delete button's size check provides.
     */
    private fun getSelectedIds(): String {
        val selectedIds = adapter?.selectIds
        val sb = StringBuilder()
        if (selectedIds != null) {
            for (item in selectedIds) {
                sb.append(item.value).append(",")
            }
        }
        sb.deleteCharAt(sb.length - 1)
        return sb.toString()
    }

    /**
     * Collects the row positions used as keys in selectIds, in the map's own order; deleteHots
     * sorts them before removing rows.
     */
    private fun getSelectedIdPosition(): ArrayList<Int> {
        val selectedIds = adapter?.selectIds
        val positions = arrayListOf<Int>()
        if (selectedIds != null) {
            for (item in selectedIds) {
                positions.add(item.key)
            }
        }
        return positions
    }

    /**
     * For example, with 20 rows loaded, count 20 shows the cancel-all label and sets isSelectAll,
     * while count 19 shows the plain label. Either way the delete button shows the count in
     * red_ff2.
     */
    override fun onSelect(position: Int, count: Int) {
        // Reaching the full list size counts as select all, which switches the button to its
        // cancel-all label.
        if (count >= commonItems.size) {
            bind.txtSelectAll.setText(R.string.txt_select_cancel_all)
            isSelectAll = true
        } else {
            isSelectAll = false
            bind.txtSelectAll.setText(R.string.txt_select_all)
        }

        bind.txtDelete.text = getString(R.string.delete_with, count.toString())
        bind.txtDelete.setTextColor(ContextCompat.getColor(this, R.color.red_ff2))
    }

    override fun onDisSelect(position: Int, count: Int) {
        // A count of zero restores the plain delete label in red_ff7, showing there is nothing to
        // delete.
        if (count <= 0) {
            bind.txtDelete.setText(R.string.delete)
            bind.txtDelete.setTextColor(ContextCompat.getColor(this, R.color.red_ff7))
        } else {
            bind.txtDelete.text = getString(R.string.delete_with, count.toString())
            bind.txtDelete.setTextColor(ContextCompat.getColor(this, R.color.red_ff2))
        }

        bind.txtSelectAll.setText(R.string.txt_select_all)
        // Any deselection clears select all.
        isSelectAll = false
    }

    override fun onPlay(currentJzvdStd: JzvdStd) {
        this.currentJzvdStd = currentJzvdStd
    }
}
