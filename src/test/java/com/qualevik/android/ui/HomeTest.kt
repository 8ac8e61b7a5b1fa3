/*
 * Tests the Home tab of MainActivity against the stub server: the search hint, the category tabs,
 * each category's hot list, and trend arrows that come from ranks stored in a Room table.
 * homeFragment and homeView are internal so other test files in the module can use them. The trend
 * test has three stages. A first pull stores this list's ranks. The server then lifts the second
 * item above the first, and a second pull must reorder the rows, set each arrow by its change in
 * rank and update the stored ranks. Server values changed by a test are restored in finally
 * blocks.
 */
package com.qualevik.android.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import com.qualevik.android.ui.database.RDataBase
import com.qualevik.android.ui.fragment.HomeFragment
import com.qualevik.android.ui.fragment.HotListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale
import kotlin.concurrent.thread

/** The Home tab of a launched MainActivity. */
internal fun MainActivity.homeFragment() = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

/**
 * requireView throws if the Home fragment has no view yet.
 */
internal fun MainActivity.homeView(): View = homeFragment().requireView()

class HomeTest : AppTestBase() {

    @Test
    fun startShowsTheHotListOfTheFirstCategory() {
        val main = launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val list = { main.findViewById<RecyclerView>(R.id.rec_hot_list) }
        // The list exists only once the Home page is built, so a missing list or adapter counts as
        // zero items.
        idleUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
        val titles = synchronized(server.state) { server.state.infos.filter { it.category_id == "1" }.map { it.sub_title } }
        assertTrue(texts(list()!!).any { it in titles })
        // The bottom bar has four tabs, and the pager starts on the first one.
        assertEquals(4, main.findViewById<TabLayout>(R.id.tab_home).tabCount)
        assertEquals(0, main.findViewById<ViewPager>(R.id.vp_main).currentItem)
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun homeShowsHintCategoriesAndHotListsWhoseTrendComesFromTheStoredRank() {
        val main = launch(MainActivity::class.java)
        val home = main.homeView()
        val s = server.state
        // The hint must be the most searched hot word.
        val words = synchronized(s) { s.data.hot_words.sortedByDescending { it.searches }.map { it.word } }
        idleUntil { home.findViewById<TextView>(R.id.txt_search).text.toString() == words[0] }
        val tabs = home.findViewById<TabLayout>(R.id.tab_title)
        // The category tabs follow the server's category order and names.
        assertEquals(s.data.categories.map { it.name }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val refreshes = s.data.categories.map { main.hotListPage(it.id).findViewById<SmartRefreshLayout>(R.id.layer_smart_refresh) }
        // All pages must be idle and filled before a tab is switched or a pull is started.
        idleUntil { refreshes.all { it.state == RefreshState.None && it.findViewById<RecyclerView>(R.id.rec_hot_list).adapter!!.itemCount > 0 } }
        tabs.getTabAt(2)!!.view.performClick()
        assertEquals(2, home.findViewById<ViewPager>(R.id.vp_hot).currentItem)
        val refresh = refreshes[2]
        val list = refresh.findViewById<RecyclerView>(R.id.rec_hot_list)
        // infos re-sorts by the server's hot value on every call, so it reflects later base_hot
        // changes.
        val infos = { synchronized(s) { s.infos.filter { it.category_id == s.data.categories[2].id }.sortedByDescending(s::hotOf) } }
        val (first, second, third) = infos()
        // A first pull makes this list's ranks the stored ones (each list's refresh drops the others' rows).
        assertTrue(refresh.autoRefresh())
        idleUntil {
            val stored = storedRanks()
            refresh.state == RefreshState.None && stored.keys.all { id -> infos().any { it.id.toString() == id } } &&
                listOf(first, second, third).mapIndexed { i, it -> stored[it.id.toString()] == i + 1 }.all { it }
        }

        val baseHot = second.base_hot
        // Raises second's base_hot by the gap to first plus 1,000,000. With hot values 5,000 and
        // 4,000, that adds 1,001,000, and the test then expects second to lead.
        synchronized(s) { second.base_hot += s.hotOf(first) - s.hotOf(second) + 1_000_000 }
        try {
            assertTrue(refresh.autoRefresh())
            // Rows are sorted by adapter position, because the RecyclerView's child order need not
            // follow it.
            val rows = { (0 until list.childCount).map(list::getChildAt).sortedBy(list::getChildAdapterPosition) }
            idleUntil { refresh.state == RefreshState.None && rows().first().findViewById<TextView>(R.id.txt_title).text.toString() == second.sub_title }
            // Second moves from rank 2 to 1 and gets home_arrow, first moves from 1 to 2 and gets
            // home_arrow_green, and third stays at 3 and gets home_arrow_hui.
            val expected = listOf(second to R.drawable.home_arrow, first to R.drawable.home_arrow_green, third to R.drawable.home_arrow_hui)
            expected.forEachIndexed { i, (info, arrow) ->
                val row = rows()[i]
                val tag = synchronized(s) { s.tagOf(info) }
                assertEquals(info.sub_title, row.findViewById<TextView>(R.id.txt_title).text.toString())
                // An empty tag hides txt_state as INVISIBLE, not GONE.
                assertEquals(if (tag.isEmpty()) View.INVISIBLE else View.VISIBLE, row.findViewById<View>(R.id.txt_state).visibility)
                if (tag.isNotEmpty()) assertEquals(tag, row.findViewById<TextView>(R.id.txt_state).text.toString())
                synchronized(s) {
                    // Hot values use US grouping, so 1234567 shows as 1,234,567.
                    assertEquals(String.format(Locale.US, "%,d", s.hotOf(info)), row.findViewById<TextView>(R.id.txt_hot).text.toString())
                    assertEquals(s.commentsOf(info).toString(), row.findViewById<TextView>(R.id.txt_comment).text.toString())
                    assertEquals(s.likesOf(info).toString(), row.findViewById<TextView>(R.id.txt_like).text.toString())
                }
                assertEquals(arrow, shadowOf(row.findViewById<ImageView>(R.id.iv_tendency).drawable).createdFromResId)
            }
            // The second pull must also rewrite the stored ranks, with second now 1 and first 2.
            idleUntil { storedRanks()[second.id.toString()] == 1 && storedRanks()[first.id.toString()] == 2 }
        } finally {
            synchronized(s) { second.base_hot = baseHot }
        }
    }

    @Test
    fun aCategoryOnceEmptyShowsItsRowsAfterARefresh() {
        val s = server.state
        // Moves category 3's items to "none" so its page loads empty. They are moved back both
        // mid-test and in finally.
        val moved = synchronized(s) { s.infos.filter { it.category_id == "3" }.onEach { it.category_id = "none" } }
        try {
            val main = launch(MainActivity::class.java)
            // Waits for one child page per server category before looking one up.
            idleUntil { main.homeFragment().childFragmentManager.fragments.size == s.data.categories.size }
            val page = main.hotListPage("3")
            val refresh = page.findViewById<SmartRefreshLayout>(R.id.layer_smart_refresh)
            val empty = page.findViewById<View>(R.id.layer_emptya)
            // The empty layer showing on an idle refresh is the page's empty state.
            idleUntil { refresh.state == RefreshState.None && empty.visibility == View.VISIBLE }
            synchronized(s) { moved.forEach { it.category_id = "3" } }
            assertTrue(refresh.autoRefresh())
            idleUntil { refresh.state == RefreshState.None && page.findViewById<RecyclerView>(R.id.rec_hot_list).adapter!!.itemCount > 0 }
            // After the refresh finds rows, the empty layer is GONE.
            assertEquals(View.GONE, empty.visibility)
        } finally {
            synchronized(s) { moved.forEach { it.category_id = "3" } }
        }
    }

    private fun MainActivity.hotListPage(categoryId: String): View =
        homeFragment().childFragmentManager.fragments.filterIsInstance<HotListFragment>()
            .single { it.requireArguments().getString(HotListFragment.BUNDLE_KEY_ID) == categoryId }.requireView()

    /** The table hotFeedIndex: info id -> stored rank (read off the main thread, as Room requires). */
    private fun storedRanks(): Map<String, Int> {
        var rows = mapOf<String, Int>()
        // Room rejects queries on the main thread by default, so the query runs on a new thread.
        // join waits for it and makes the rows it wrote visible here.
        thread { rows = RDataBase.instance.getHotIndexDao().getAll().associate { it.infoId to it.num } }.join()
        return rows
    }
}
