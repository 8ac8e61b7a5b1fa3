/*
 * Shows a paged list of comments from Api.getComments, where pull-to-refresh reloads page 1 and
 * load-more appends the next page. An edit mode, toggled by the toolbar's right text, marks every
 * row as editable, shows a bottom bar and turns off pull-to-refresh. In that mode rows are
 * selected one at a time through the adapter's onSelect and onDisSelect callbacks, or all at once,
 * and the chosen rows are deleted after a confirmation dialog. The adapter's selectIds map is the
 * shared selection state: its keys are list positions and its values are each row's info_id, and
 * both the delete request and the row removal read it. The video player reported through onPlay is
 * paused and resumed along with the activity.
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
import com.qualevik.android.ui.adapter.MyCommentAdapter
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.ui.bean.MyCommonItemBean
import com.qualevik.android.util.DialogUtil
import com.qualevik.android.util.ToastUtils

@Route(path = AppBridge.MyCommentActivity)
class MyCommentActivity : BaseActivity(R.layout.act_my_common), MyCommentAdapter.OnItemSelectListener {
    /**
     * Built in initRecycler over commonItems itself, so changes to that list show once
     * notifyDataSetChanged is called.
     */
    private var adapter: MyCommentAdapter? = null
    /**
     * The last player passed to onPlay; onPause and onResume act on it, while back presses go to
     * the adapter's own curJzvdStd.
     */
    private var currentJzvdStd: JzvdStd? = null

    private val bind by viewBinding(ActMyCommonBinding::bind)

    override fun getToolBar(): Any? {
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
        val curJzvdStd = adapter?.curJzvdStd
        if (curJzvdStd != null) {
            // When the player handles the back press itself, it is consumed and the activity stays
            // open.
            if (curJzvdStd.backPress()) {
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Owned by this activity and shared with the adapter; page is the next page to request and
     * starts at 1.
     */
    private var commonItems: MutableList<MyCommonItemBean> = mutableListOf()
    private var page = 1

    override fun initView() {
        super.initView()
        bind.layerToolbaa.ivBack.setOnClickListener { finish() }
        bind.layerToolbaa.txtTitle.setText(R.string.title_comment)
        bind.layerToolbaa.txtRight.setText(R.string.edit)
        bind.layerToolbaa.txtRight.setOnClickListener {
            // Leaving edit mode clears every selection before the rows drop their edit state;
            // entering it only turns off pull-to-refresh, so a reload cannot replace rows while
            // they are being selected.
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
            val selectSize = adapter?.selectIds?.size
            // The dialog only opens with at least one selected row, which deleteComments and
            // getSelectedIds rely on.
            if (selectSize != null && selectSize > 0) {
                DialogUtil.showCommonDialog(
                    this,
                    getString(
                        R.string.dialog_delete_comment,
                        selectSize.toString()
                    ),
                    object : DialogUtil.OnDialogClickListener {
                        override fun onSure() {
                            deleteComments()
                        }

                    })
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
        loadComment(false)
    }

    /**
     * True between the toolbar clicks that enter and leave edit mode; loadComment copies it onto
     * newly loaded rows.
     */
    private var inEdit = false
    private fun showEdit() {
        // The bottom bar and toolbar text change even when the list is empty.
        if (commonItems.size > 0) {
            for (bean in commonItems) {
                bean.inEdit = true
            }
            adapter?.notifyDataSetChanged()
        }
        bind.layerToolbaa.txtRight.setText(R.string.cancel)
        bind.layerEditBottom.visibility = View.VISIBLE
    }

    private fun hideEdit() {
        if (commonItems.size > 0) {
            for (bean in commonItems) {
                bean.inEdit = false
            }
            adapter?.notifyDataSetChanged()
        }
        bind.layerToolbaa.txtRight.setText(R.string.edit)
        bind.layerEditBottom.visibility = View.GONE
    }

    private var isSelectAll = false
    private fun selectAll() {
        changeSelectState(true)
    }

    private fun disSelectAll() {
        changeSelectState(false)
    }

    /**
     * Does nothing on an empty list, so the labels and the isSelectAll flag then stay as they are.
     */
    private fun changeSelectState(select: Boolean) {
        if (commonItems.size > 0) {
            for (bean in commonItems) {
                bean.selected = select
            }
            // Binding a row does not call its check-box listener, so the selection map and the
            // counts are set here for every row.
            adapter?.selectIds?.clear()
            // For example, three rows with info_id 7, 8 and 9 give selectIds {0=7, 1=8, 2=9}.
            if (select) commonItems.forEachIndexed { i, bean -> adapter?.selectIds?.put(i, bean.info_id) }
            adapter?.notifyDataSetChanged()
            if (select) onSelect(0, commonItems.size) else onDisSelect(0, 0)
        }
    }

    private fun initRecycler() {
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(
            this,
            R.drawable.bg_divider_h_f5
        )
        dividerItemDecoration.setDrawable(drawable!!)
        bind.recyclerComment.addItemDecoration(dividerItemDecoration)
        bind.recyclerComment.layoutManager = LinearLayoutManager(this)
        adapter = MyCommentAdapter(this, commonItems, this)
        bind.recyclerComment.adapter = adapter

        // Refresh restarts at page 1 and load-more keeps the current page counter.
        bind.layerSmartRefresh.setOnRefreshListener {
            loadComment(false)
        }

        bind.layerSmartRefresh.setOnLoadMoreListener {
            loadComment(true)
        }

        // Starts the first load through the refresh listener above.
        bind.layerSmartRefresh.autoRefresh()
    }

    private fun loadComment(loadMore: Boolean) {
        if (!loadMore) {
            // A refresh always restarts at page 1; load-more requests the page left by the last
            // successful load.
            page = 1
        }
        Api.getComments(page).subscribe(object :
            BaseSubscribe<ArrayList<MyCommonItemBean>>() {
            override fun onSuccess(data: ArrayList<MyCommonItemBean>?) {
                if (loadMore) {
                    adapter?.isFromCancel = false
                }
                bind.layerSmartRefresh.finishRefresh()
                bind.layerSmartRefresh.finishLoadMore()
                if ((data?.size ?: 0) > 0) {
                    hideEmptyView()
                    hideNetView()
                    // A refresh replaces the list, and load-more appends to it.
                    if (!loadMore) {
                        commonItems.clear()
                    }
                    // Rows added while editing get their check boxes too.
                    data!!.forEach { it.inEdit = inEdit }
                    commonItems.addAll(data)
                    // Rows added under select-all are not selected, so select-all is off again.
                    if (isSelectAll) onSelect(0, adapter?.selectIds?.size ?: 0)
                    adapter?.notifyDataSetChanged()
                    // Only a non-empty result moves the page forward, so an empty load-more asks
                    // for the same page next time.
                    page++
                } else {
                    // An empty load-more keeps the loaded rows, while an empty first page clears
                    // the list and shows the empty view.
                    if (!loadMore) {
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
                ToastUtils.showToast(this@MyCommentActivity, message)


                // Failed load-more calls keep the current rows, and only a failed first page
                // switches to the network error view.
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
     * Called from the confirmation dialog's onSure once a selection exists.
     */
    fun deleteComments() {
        // The selected ids are joined with commas, also under select-all: "all" would delete the
        // comments of pages not loaded yet.
        Api.getCancelCommentsAll(getSelectedIds()).subscribe(object :
            BaseSubscribe<BaseBean>() {
            override fun onSuccess(data: BaseBean?) {
                ToastUtils.showToast(this@MyCommentActivity, data?.message)
                // Remove from the highest position down so the remaining positions stay valid
                for (idPos in getSelectedIdPosition().sortedDescending()) {
                    commonItems.removeAt(idPos)
                }
                // The removed rows were the selected ones; no row is selected now.
                adapter?.selectIds?.clear()
                onDisSelect(0, 0)
                adapter?.notifyDataSetChanged()
                // With no rows left, clicking the toolbar text runs the same handler as a manual
                // cancel, which leaves edit mode.
                if (commonItems.size <= 0) {
                    if (inEdit) {
                        bind.layerToolbaa.txtRight.performClick()
                    }
                }
            }
        })
    }

    /**
     * Joins the values of selectIds in the map's iteration order; for example, ids 7 and 9 give
     * "7,9," and then "7,9".
     */
    private fun getSelectedIds(): String {
        val selectIds = adapter?.selectIds
        val idBuilder = StringBuilder()
        if (selectIds != null) {
            val entries = selectIds.entries
            for ((_, value) in entries) {
                idBuilder.append(value).append(",")
            }
        }
        // Removes the trailing comma; this needs at least one entry, which the delete button's
        // size check ensures.
        idBuilder.deleteCharAt(idBuilder.length - 1)
        return idBuilder.toString()
    }

    /**
     * Returns the position keys of selectIds, which deleteComments sorts in descending order
     * before removing the rows.
     */
    private fun getSelectedIdPosition(): ArrayList<Int> {
        val selectIds = adapter?.selectIds
        val selectedPositionList = ArrayList<Int>()
        if (selectIds != null) {
            val entries = selectIds.entries
            for ((position, _) in entries) {
                selectedPositionList.add(position)
            }
        }
        return selectedPositionList
    }

    /**
     * Reached with the selected count; for example, 10 selected after 10 more rows load gives 10 <
     * 20, so the label goes back to "select all" and isSelectAll turns false.
     */
    override fun onSelect(position: Int, count: Int) {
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
     * Any deselection clears the select-all state; a count of zero also resets the delete label to
     * its plain text and the red_ff7 colour.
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
     * Records the player most recently started by the adapter, replacing any earlier one.
     */
    override fun onPlay(currentJzvdStd: JzvdStd) {
        this.currentJzvdStd = currentJzvdStd
    }
}
