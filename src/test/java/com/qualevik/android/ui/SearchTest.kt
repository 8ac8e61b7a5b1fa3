/*
 * Exercises the search screen: the hot-word grid, keyword search with paged and highlighted
 * results, and the search history kept in MMKV. Expected values are computed from the test
 * server's own data, so the tests follow whatever the server seeds: hot words sorted by search
 * count, and items whose title or subtitle contains the keyword, newest first. Any server setting
 * or data changed for a case is restored in a finally block, so later tests see the defaults.
 */
package com.qualevik.android.ui

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.util.MMKVUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchTest : AppTestBase() {

    /**
     * Sorted by descending search count, the order the grid is expected to show.
     */
    private val hotWords get() = synchronized(server.state) { server.state.data.hot_words.sortedByDescending { it.searches }.map { it.word } }

    /**
     * Types into the search box and taps the search button, the same path a user takes.
     */
    private fun SearchActivity.search(keyWord: String) {
        findViewById<EditText>(R.id.ed_search).setText(keyWord)
        findViewById<View>(R.id.txt_search).performClick()
    }

    /**
     * The stored history is a JSON array of strings; an empty store is parsed as an empty list.
     */
    private fun history(): List<String> = JSON.parseArray(MMKVUtil.getSearchHistory().ifEmpty { "[]" }, String::class.java)

    @Test
    fun searchFromHomeShowsHighlightedPagedResultsAndKeepsTheHistory() {
        val main = launch(MainActivity::class.java)
        main.homeView().findViewById<View>(R.id.txt_search).performClick()
        val search = nextStarted<SearchActivity>()
        val words = hotWords
        val grid = search.findViewById<GridView>(R.id.grid_hot)
        // The adapter is null until the hot words arrive, hence the safe call.
        idleUntil { grid.adapter?.count == words.size }
        assertEquals(words, (0 until grid.adapter.count).map { grid.adapter.getItem(it) })
        // The first hot word also becomes the input's hint.
        assertEquals(words[0], search.findViewById<EditText>(R.id.ed_search).hint.toString())

        val keyWord = "寒潮"
        val found = synchronized(server.state) {
            server.state.infos.filter { it.title.contains(keyWord) || it.sub_title.contains(keyWord) }.sortedByDescending { it.createdAt }
        }
        val list = search.findViewById<RecyclerView>(R.id.recycler_search_result)
        val refresh = search.findViewById<SmartRefreshLayout>(R.id.layer_refresh_history)
        val pageSize = server.state.settings.page_size
        // A page size of 2 spreads the keyword's results over several pages, so load-more is
        // exercised; the old size is restored in finally.
        server.state.settings.page_size = 2
        try {
            search.search(keyWord)
            idleUntil { list.adapter!!.itemCount == 2 }
            // autoLoadMore returns true when it starts a load; the wait then lasts until loading
            // ends and every match is listed.
            assertTrue(refresh.autoLoadMore())
            idleUntil { refresh.state == RefreshState.None && list.adapter!!.itemCount == found.size }
            // Past the last page: an empty page keeps the rows.
            assertTrue(refresh.autoLoadMore())
            idleUntil { refresh.state == RefreshState.None }
            assertEquals(found.size, list.adapter!!.itemCount)
        } finally {
            server.state.settings.page_size = pageSize
        }
        val red = ContextCompat.getColor(search, R.color.red_ff2)
        // Titles are read from the attached child views, so only rows that have been laid out
        // count; each title must be a Spanned to carry the highlight.
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txt_title).text as Spanned }
        // The title view shows each item's sub_title, in the server's newest-first order.
        assertEquals(found.map { it.sub_title }, titles.map { it.toString() })
        for (title in titles) {
            // single() requires exactly one colour span, and it must cover the first occurrence of
            // the keyword.
            val span = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single()
            assertEquals(title.indexOf(keyWord), title.getSpanStart(span))
            assertEquals(title.indexOf(keyWord) + keyWord.length, title.getSpanEnd(span))
            assertEquals(red, span.foregroundColor)
        }

        // A fresh screen reads the history stored by the search above.
        val again = launch(SearchActivity::class.java)
        val labels = again.findViewById<View>(R.id.stack_search_history)
        assertEquals(listOf(keyWord), texts(labels))
        // The delete icon empties both the shown labels and the stored history.
        again.findViewById<View>(R.id.iv_del).performClick()
        assertEquals(emptyList<String>(), texts(labels))
        assertEquals(emptyList<String>(), history())

        // each hot word of the grid finds items
        val hotGrid = again.findViewById<GridView>(R.id.grid_hot)
        val results = again.findViewById<RecyclerView>(R.id.recycler_search_result)
        idleUntil { hotGrid.adapter?.count == words.size }
        for (i in words.indices) {
            // getView builds a fresh cell for position i; clicking it must run a search whose
            // first result contains that word.
            hotGrid.adapter.getView(i, null, hotGrid).performClick()
            idleUntil { results.childCount > 0 && texts(results.getChildAt(0)).any { words[i] in it } }
        }
    }

    @Test
    fun emptyKeywordSearchesTheFirstHotWordOrIsRefusedAndHistoryKeepsTheLatestTwenty() {
        // Twenty entries fill the history to its cap of 20 before any search.
        MMKVUtil.saveSearchHistory(JSON.toJSONString((1..20).map { "w$it" }))
        val search = launch(SearchActivity::class.java)
        val words = hotWords
        idleUntil { search.findViewById<GridView>(R.id.grid_hot).adapter != null }
        // An empty keyword falls back to the first hot word and writes it into the box.
        search.search("")
        assertEquals(words[0], search.findViewById<EditText>(R.id.ed_search).text.toString())
        search.search("w5")
        // Trace: the history starts as w1..w20. Searching the first hot word puts it at the front
        // and drops w20. Searching w5 then moves w5 to the front without duplicating it. The
        // result is 2 + 18 = 20 entries.
        assertEquals(listOf("w5", words[0]) + (1..19).map { "w$it" }.minus("w5"), history())

        val saved = synchronized(server.state) { server.state.data.hot_words }
        // With no hot words there is nothing to fall back on, so an empty search is refused.
        synchronized(server.state) { server.state.data.hot_words = listOf() }
        try {
            val bare = launch(SearchActivity::class.java)
            idleUntil { bare.findViewById<GridView>(R.id.grid_hot).adapter != null }
            bare.search("")
            assertEquals(bare.getString(R.string.toast_search_keyword), toastSoon())
            // After the refused search, the layer with id layer_refresh_history stays hidden.
            assertEquals(View.GONE, bare.findViewById<View>(R.id.layer_refresh_history).visibility)
        } finally {
            synchronized(server.state) { server.state.data.hot_words = saved }
        }
    }
}
