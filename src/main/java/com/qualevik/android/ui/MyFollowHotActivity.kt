/*
 * Shows the user's collected items as a paged, pull-to-refresh list with an edit mode for deleting
 * several at once. loadHot fetches pages from Api.getMyCollection into commonItems, the same list
 * the adapter renders. In edit mode the adapter keeps selectIds, a map from row position to
 * info_id, and reports checks through onSelect and onDisSelect, which keep isSelectAll and the
 * bottom bar's labels in step. deleteHots sends the selected ids to the server, then removes those
 * rows by position. The adapter reports its playing video through onPlay, so the activity can
 * pause and resume it with the screen.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.util.AppBridge
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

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
import retrofit2.HttpException

@Route(path = AppBridge.MyFollowHotActivity)
class MyFollowHotActivity : BaseActivity(R.layout.act_my_common), MyHotHistoryLikeAdapter.OnItemSelectListener {
    private val bind by viewBinding(ActMyCommonBinding::bind)
    /**
     * The adapter is given this exact instance, so rows change only by mutating it in place and
     * calling notifyDataSetChanged.
     */
    private var commonItems = mutableListOf<MyCommonItemBean>()
    var adapter: MyHotHistoryLikeAdapter? = null
    /**
     * Next page to request: a refresh resets it to 1, and it grows only after a non-empty page
     * arrives, so an empty or failed load-more asks for the same page again.
     */
    private var page = 1
    private var inEdit = false
    /**
     * True when every loaded row is checked; it picks the select-all button's label and which
     * action its next click runs.
     */
    private var isSelectAll = false
    /**
     * Last player the adapter reported through onPlay; it is null until a video plays.
     */
    private var currentJzvdStd:JzvdStd?=null

    override fun getToolBar() = bind.layerToolbaa.root


    override fun onPause() {
        super.onPause()
        currentJzvdStd?.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        currentJzvdStd?.goOnPlayOnResume()
    }

    override fun onBackPressed() {
        // If the adapter's current player reports that it handled the back press, the activity
        // stays open.
        if (adapter?.curJzvdStd?.backPress() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun initView() {
        super.initView()
        bind.layerToolbaa.ivBack.setOnClickListener { finish() }
        bind.layerToolbaa.txtTitle.setText(R.string.title_my_follow_hot)
        bind.layerToolbaa.txtRight.setText(R.string.edit)
        // Refresh is off while editing because selectIds is keyed by row position and a refresh
        // replaces the rows. Leaving edit mode clears the selection first, so the bottom bar is
        // reset before it is hidden.
        bind.layerToolbaa.txtRight.setOnClickListener {
            if (inEdit) {
                inEdit = false
                bind.layerSmartRefresh.setEnableRefresh(true)
                adapter?.isFromCancel = true
                disSelectAll()
                hideEdit()
            } else {
                inEdit = true
                bind.layerSmartRefresh.setEnableRefresh(false)
                showEdit()
            }
            // Set after either branch so the adapter always sees the same mode as the activity.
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
            // The dialog appears only with at least one checked row, which getSelectedIds needs so
            // that it has a trailing comma to remove.
            val selectedCount = adapter?.selectIds?.size
            if (selectedCount != null && selectedCount > 0) {
                DialogUtil.showCommonDialog(
                    this,
                    getString(R.string.dialog_delete_hot, selectedCount.toString()),
                    object : DialogUtil.OnDialogClickListener {
                        override fun onSure() {
                            deleteHots()
                        }
                    }
                )
            }
        }
    }

    override fun getEmptyView(): View? {
        return bind.layerEmptya.root
    }

    override fun getNetErrorView(): View? {
        return bind.layerNetError.root
    }

    /**
     * Reloads from the first page, replacing the current rows.
     */
    override fun loadData() {
        loadHot(false)
    }


    /**
     * Marks every row as editable and shows the bottom bar with select-all and delete.
     */
    private fun showEdit() {
        if (commonItems.size > 0) {
            commonItems.forEach {
                it.inEdit = true
            }
            adapter?.notifyDataSetChanged()
        }
        bind.layerToolbaa.txtRight.setText(R.string.cancel)
        bind.layerEditBottom.visibility=View.VISIBLE
    }

    private fun hideEdit() {
        if (commonItems.size > 0) {
            commonItems.forEach {
                it.inEdit = false
            }
            adapter?.notifyDataSetChanged()
        }
        bind.layerToolbaa.txtRight.setText(R.string.edit)
        bind.layerEditBottom.visibility=View.GONE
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
     * Example: with 3 rows, select=true fills selectIds with {0:id0, 1:id1, 2:id2} and calls
     * onSelect(0, 3); since 3 >= 3 the button then offers to cancel select-all. select=false
     * empties the map and onDisSelect(0, 0) resets the delete label.
     */
    private fun changeSelectState(select: Boolean) {
        if (commonItems.size > 0) {
            commonItems.forEach {
                it.selected = select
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
        val currentDividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        currentDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_divider_h_f5)!!)
        bind.recyclerComment.addItemDecoration(currentDividerItemDecoration)
        bind.recyclerComment.layoutManager = LinearLayoutManager(this)
        adapter = MyHotHistoryLikeAdapter(this, commonItems, this)
        adapter?.isHot = true
        bind.recyclerComment.adapter = adapter
        bind.layerSmartRefresh.setOnRefreshListener {
            loadHot(false)
        }
        bind.layerSmartRefresh.setOnLoadMoreListener {
            loadHot(true)
        }
        // Starts the first load through the refresh listener, that is, loadHot(false).
        bind.layerSmartRefresh.autoRefresh()
    }

    /**
     * Both pull-to-refresh and load-more come through here; loadMore decides whether rows are
     * replaced or appended and which views change on failure.
     */
    private fun loadHot(loadMore: Boolean) {
        if (!loadMore) {
            page = 1
        }
        Api.getMyCollection(page)
            .subscribe(object : BaseSubscribe<ArrayList<MyCommonItemBean>>() {
                override fun onSuccess(data: ArrayList<MyCommonItemBean>?) {
                    if (loadMore) {
                        // Only load-more clears the adapter's isFromCancel flag, which leaving
                        // edit mode sets.
                        adapter?.isFromCancel = false
                    }
                    // One callback serves both gestures, so both indicators are stopped whichever
                    // one started.
                    bind.layerSmartRefresh.finishRefresh()
                    bind.layerSmartRefresh.finishLoadMore()
                    if ((data?.size ?: 0) > 0) {
                        hideEmptyView()
                        hideNetView()
                        if (!loadMore) {
                            commonItems.clear()
                        }
                        // The size check above guarantees data is non-null here.
                        commonItems.addAll(data!!)
                        // Rows added under select-all are not selected, so select-all is off again.
                        if (isSelectAll) onSelect(0, adapter?.selectIds?.size ?: 0)
                        adapter?.notifyDataSetChanged()
                        // Example: a refresh loads page 1 and leaves page at 2; a load-more then
                        // fetches 2 and leaves 3.
                        page++
                    } else if (!loadMore) {
                        commonItems.clear()
                        adapter?.notifyDataSetChanged()
                        showEmptyView()
                    }
                }

                override fun onFailure(message: String?, code: Int) {
                    bind.layerSmartRefresh.finishRefresh()
                    bind.layerSmartRefresh.finishLoadMore()
                    super.onFailure(message, code)
                    ToastUtils.showToast(this@MyFollowHotActivity, message)
                    // A failed load-more keeps the loaded rows and only shows the toast; a failed
                    // refresh shows the network error view.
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

    fun deleteHots() {
        // Sends the comma-joined ids of the checked rows, also under select-all: "all" would clear
        // the collected items of pages not loaded yet.
        Api.getCancelCollectionAll(getSelectedIds())
            .subscribe(object : BaseSubscribe<BaseBean>() {
                override fun onSuccess(data: BaseBean?) {
                    ToastUtils.showToast(this@MyFollowHotActivity, data?.message)
                    // Remove from the highest position down so earlier removals don't shift later ones
                    for (i in getSelectedIdPosition().sortedDescending()) {
                        commonItems.removeAt(i)
                    }
                    // The removed rows were the selected ones; no row is selected now.
                    adapter?.selectIds?.clear()
                    onDisSelect(0, 0)
                    adapter?.notifyDataSetChanged()
                    // If no rows are left in edit mode, clicking the toolbar text runs its
                    // leave-edit branch, which restores refresh and hides the bottom bar.
                    if (commonItems.size <= 0 && inEdit) {
                        bind.layerToolbaa.txtRight.performClick()
                    }
                }

                override fun onFailure(message: String?, code: Int) {
                    super.onFailure(message, code)
                    ToastUtils.showToast(this@MyFollowHotActivity, message)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Only errors that are not HttpException get the generic network toast here.
                    if (e !is HttpException) ToastUtils.showToast(this@MyFollowHotActivity, getString(R.string.tip_net_error))
                }
            })

    }

    /**
     * Joins the ids in map order, e.g. {0:"a", 2:"c"} gives "a,c," and then "a,c" once the last
     * comma is removed.
     */
    private fun getSelectedIds(): String {
        val selectIds = adapter?.selectIds
        val builder = StringBuilder()
        if (selectIds != null) {
            for (item in selectIds) {
                builder.append(item.value)
                builder.append(",")
            }
        }
        builder.deleteCharAt(builder.length - 1)
        return builder.toString()
    }

    /**
     * Returns the row positions that are selected, i.e. the keys of selectIds, in map order.
     */
    private fun getSelectedIdPosition(): ArrayList<Int> {
        val selectIds = adapter?.selectIds
        val positions = arrayListOf<Int>()
        if (selectIds != null) {
            for (item in selectIds) {
                positions.add(item.key)
            }
        }
        return positions
    }

    /**
     * Called with the number of checked rows; position is not used here. Any count above zero
     * gives the delete button its active color.
     */
    override fun onSelect(position: Int, count: Int) {
        // Checking every loaded row counts as select-all, which switches the button's label.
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

    /**
     * Unchecking any row means not every row is checked, so select-all is always turned off; at
     * zero the delete button gets its plain label and the other color.
     */
    override fun onDisSelect(position: Int, count: Int) {
        if (count <= 0) {
            bind.txtDelete.setText(R.string.delete)
            bind.txtDelete.setTextColor(ContextCompat.getColor(this, R.color.red_ff7))
        } else {
            bind.txtDelete.text = getString(R.string.delete_with, count.toString())
            bind.txtDelete.setTextColor(ContextCompat.getColor(this, R.color.red_ff2))
        }
        bind.txtSelectAll.setText(R.string.txt_select_all)
        isSelectAll = false
    }

    /**
     * Records the player so onPause and onResume can control it.
     */
    override fun onPlay(jzvdStd: JzvdStd) {
        currentJzvdStd=jzvdStd
    }
}
