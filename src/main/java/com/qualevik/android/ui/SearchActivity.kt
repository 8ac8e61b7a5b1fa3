/*
 * Runs a keyword search screen that switches between a history and hot-words panel and a paged
 * result list. Every search goes through getSearchResult, whether it starts from the edit box, a
 * history label, a hot-word cell, refresh or load-more. That method records the keyword in
 * history, shows the result layer and asks Api for one page. Two fields hold the shared state:
 * defaultKeyWord is the keyword that refresh and load-more repeat, and page is reset to 1 for a
 * fresh search and advanced after each non-empty page. History is a JSON string array stored
 * through MMKVUtil, newest first.
 */
package com.qualevik.android.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.alibaba.fastjson.JSON
import com.kongzue.stacklabelview.StackLabel
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActSearchBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.adapter.SearchResultAdapter
import com.qualevik.android.ui.bean.SearchResultBean
import com.qualevik.android.util.MMKVUtil
import com.qualevik.android.util.ToastUtils

class SearchActivity : BaseActivity(R.layout.act_search) {

    private val binding: ActSearchBinding by viewBinding(ActSearchBinding::bind)

    /**
     * Handed to the adapter at setup, then only cleared and appended to, never reassigned.
     */
    private var searchResultList: MutableList<SearchResultBean> = mutableListOf()

    /**
     * The page to request next; a fresh search resets it to 1.
     */
    private var page: Int = 1

    private lateinit var adapter: SearchResultAdapter

    /**
     * Holds the last searched keyword, or the first hot word before any search, so the search
     * button, refresh and load-more have something to query.
     */
    private var defaultKeyWord: String = ""


    companion object {
        const val MAX_HISTORY_SIZE: Int = 20
    }

    override fun getToolBar(): Any = binding.root

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        getHotWords()

        binding.txtSearch.setOnClickListener {
            val keyWord: String = binding.edSearch.text.toString()
            // An empty box falls back to defaultKeyWord; if that is empty too, getSearchResult
            // shows a toast and stops.
            val search: String = if (TextUtils.isEmpty(keyWord)) defaultKeyWord else keyWord
            defaultKeyWord = search
            getSearchResult(false, search)
        }

        binding.edSearch.setOnClearListener {
            showHistoryLayer()
        }

        // Emptying the text by hand brings back the history panel, the same as the clear button
        // does.
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    showHistoryLayer()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        initLabelData(binding.stackSearchHistory, getSearchHistory())

        binding.stackSearchHistory.setOnLabelClickListener { _, _, keyWord ->
            defaultKeyWord = keyWord
            getSearchResult(false, keyWord)
        }

        val context = this@SearchActivity

        binding.recyclerSearchResult.addItemDecoration(DividerItemDecoration(context,
            DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(context, R.drawable.bg_divider_1)!!)
        })

        binding.recyclerSearchResult.layoutManager = LinearLayoutManager(context)
        adapter = SearchResultAdapter(context, searchResultList)
        binding.recyclerSearchResult.adapter = adapter

        // Refresh reruns the current keyword from page 1, while load-more keeps page and fetches
        // the next one.
        binding.layerRefreshHistory.setOnRefreshListener {
            getSearchResult(false, defaultKeyWord)
        }

        binding.layerRefreshHistory.setOnLoadMoreListener {
            getSearchResult(true, defaultKeyWord)
        }

        // Retry does not call the search itself; autoRefresh fires the refresh listener above.
        binding.layerNetError.txtBtnRefresh.setOnClickListener {
            binding.layerRefreshHistory.autoRefresh()
        }

        // Redraws the labels from the now-empty stored history.
        binding.ivDel.setOnClickListener {
            MMKVUtil.clearSearchHistory()
            initLabelData(binding.stackSearchHistory, getSearchHistory())
        }

        binding.edSearch.requestFocus()

    }

    /**
     * showSearchLayer and showHistoryLayer set the same five views to opposite states.
     */
    private fun showSearchLayer() {
        binding.layerSearchHistory.visibility = View.GONE
        binding.txtTitleHot.visibility = View.GONE
        binding.stackSearchHistory.visibility = View.GONE
        binding.gridHot.visibility = View.GONE
        binding.layerRefreshHistory.visibility = View.VISIBLE
    }

    private fun showHistoryLayer() {
        binding.layerSearchHistory.visibility = View.VISIBLE
        binding.txtTitleHot.visibility = View.VISIBLE
        binding.stackSearchHistory.visibility = View.VISIBLE
        binding.gridHot.visibility = View.VISIBLE
        binding.layerRefreshHistory.visibility = View.GONE
    }

    /**
     * The empty and error layers each swap places with the result list; the matching hide call
     * puts the list back.
     */
    private fun showEmpty() {
        binding.layerEmpty.root.visibility = View.VISIBLE
        binding.recyclerSearchResult.visibility = View.GONE
    }

    private fun showNet() {
        binding.layerNetError.root.visibility = View.VISIBLE
        binding.recyclerSearchResult.visibility = View.GONE
    }

    private fun hideEmpty() {
        binding.layerEmpty.root.visibility = View.GONE
        binding.recyclerSearchResult.visibility = View.VISIBLE
    }

    private fun hideNet() {
        binding.layerNetError.root.visibility = View.GONE
        binding.recyclerSearchResult.visibility = View.VISIBLE
    }

    private fun getHotWords() {
        Api.getSearchHotWords().subscribe(object :
            BaseSubscribe<ArrayList<String>>() {
            override fun onSuccess(data: ArrayList<String>?) {
                if (data != null) {
                    binding.gridHot.adapter = HotAdapter(this@SearchActivity, data)
                    // The first hot word is the fallback keyword and the input hint
                    if (data.isNotEmpty()) {
                        // Seeds defaultKeyWord so that tapping search with an empty box queries
                        // this hot word.
                        defaultKeyWord = data[0]
                        binding.edSearch.hint = data[0]
                    }
                }
            }
        })
    }

    private fun getSearchResult(more: Boolean, keyWord: String) {
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showToast(this@SearchActivity, getString(R.string.toast_search_keyword))
            return
        }
        // The text is never empty here, so the TextWatcher does not switch back to the history
        // layer.
        binding.edSearch.setText(keyWord)

        // History is saved before the request, so keywords from failed searches are kept too.
        saveSearchHistory(keyWord)

        if (!more) {
            page = 1
        }
        showSearchLayer()
        Api.postSearchResult(keyWord, page).subscribe(object :
            BaseSubscribe<ArrayList<SearchResultBean>>() {
            override fun onSuccess(data: ArrayList<SearchResultBean>?) {
                // Both finish calls are made because this callback can end either a refresh or a
                // load-more.
                binding.layerRefreshHistory.finishRefresh()
                binding.layerRefreshHistory.finishLoadMore()
                hideNet()
                // A null body on a fresh search shows the empty layer; on load-more it leaves the
                // list as it was.
                data?.let {
                    if (!more) {
                        searchResultList.clear()

                        // Only a fresh search decides between the empty layer and the list; an
                        // empty extra page just adds nothing.
                        if (data.size <= 0) {
                            showEmpty()
                        } else {
                            hideEmpty()
                        }
                    }
                    // Advance to the next page only when this one returned results
                    if (data.size > 0) {
                        page += 1
                    }
                    searchResultList.addAll(data)
                    // The adapter gets the keyword along with the new rows before the redraw.
                    adapter.keyWord = keyWord
                    adapter.notifyDataSetChanged()
                } ?: run {
                    if (!more) {
                        showEmpty()
                    }
                }
            }

            // Any failure shows the network-error layer in place of the list, even during
            // load-more.
            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                binding.layerRefreshHistory.finishRefresh()
                binding.layerRefreshHistory.finishLoadMore()
                showNet()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                binding.layerRefreshHistory.finishRefresh()
                binding.layerRefreshHistory.finishLoadMore()
                showNet()
            }
        })
    }


    /**
     * Keeps the activity so cell clicks can set its private defaultKeyWord and start a search,
     * which a nested class is allowed to do.
     */
    class HotAdapter(var context: SearchActivity,
        var hots: ArrayList<String>,
    ) : BaseAdapter() {

        private val layoutInflaterF: LayoutInflater = LayoutInflater.from(context)

        override fun getCount(): Int = hots.size

        override fun getItem(position: Int): Any = hots[position]

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val txtHot = layoutInflaterF.inflate(R.layout.item_search_hot, null) as TextView
            txtHot.text = hots[position]
            txtHot.setOnClickListener {
                // Reads the keyword back from the cell's text rather than from hots.
                val keyWord = txtHot.text.toString()
                context.defaultKeyWord = keyWord
                context.getSearchResult(false, keyWord)
            }
            return txtHot
        }

        override fun getItemId(position: Int): Long = position.toLong()
    }

    private fun initLabelData(stackLabel: StackLabel, listData: MutableList<String>) {
        // Copies the entries into a new ArrayList before handing them to the label view.
        val labels = ArrayList<String>(listData.size)
        listData.forEach {
            labels.add(it)
        }
        stackLabel.setLabels(labels)
    }

    /**
     * An empty stored string gives a new empty list; otherwise the JSON array is parsed into a
     * list the caller may change.
     */
    fun getSearchHistory(): MutableList<String> {
        val searches: String = MMKVUtil.getSearchHistory()
        var searchHistory: MutableList<String> = mutableListOf()
        if (!TextUtils.isEmpty(searches)) {
            searchHistory = JSON.parseArray(searches, String::class.java)
        }
        return searchHistory
    }

    private fun saveSearchHistory(keywords: String) {
        if (TextUtils.isEmpty(keywords)) {
            return
        }

        val searchHistory = getSearchHistory()

        // Move the keyword to the front and keep at most MAX_HISTORY_SIZE entries
        searchHistory.apply {
            // The loop stops right after the first match is removed. Going on iterating after
            // remove would throw ConcurrentModificationException.
            for (s in this) {
                if (s == keywords) {
                    remove(s)
                    break
                }
            }
            add(0, keywords)
            // Only one entry is added per call, so dropping the last one keeps the cap. For
            // example, 20 stored plus a new keyword makes 21, and the oldest is dropped.
            if (size > MAX_HISTORY_SIZE) {
                removeAt(size - 1)
            }
        }
        // The reordered list is written back and redrawn, so the labels always match what is
        // stored.
        MMKVUtil.saveSearchHistory(JSON.toJSONString(searchHistory))
        initLabelData(binding.stackSearchHistory, searchHistory)

    }
}
