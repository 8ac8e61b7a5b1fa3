/*
 * Builds the home screen: a collapsing app bar whose title follows how far it has scrolled, a
 * search field that opens the search screen and shows the first hot search word from the server,
 * and a tabbed pager with one hot-list page per category. initView sets up the listeners, starts
 * the hot-word request, then calls initTab. initTab reads the category JSON from MMKV storage, or
 * a built-in default when nothing is stored, fills the shared fragments list with one
 * HotListFragment per category and binds that list to the pager and tab strip.
 */
package com.qualevik.android.ui.fragment

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.fastjson.JSON
import com.google.android.material.appbar.AppBarLayout
import com.qualevik.android.BaseFragment
import com.qualevik.android.R
import com.qualevik.android.databinding.FrgHomeBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.SearchActivity
import com.qualevik.android.ui.bean.CategoryBean
import com.qualevik.android.util.MMKVUtil
import com.qualevik.android.widget.CollapsingToolbarLayoutState

class HomeFragment : BaseFragment(R.layout.frg_home) {

    /**
     * Last collapse state that was applied. It stays null until the first offset callback, so the
     * first callback always sets a title.
     */
    private var state: CollapsingToolbarLayoutState? = null

    private val binding by viewBinding(FrgHomeBinding::bind)

    /**
     * Backing list for the pager adapter. initTab clears and refills it, and the adapter reads it
     * on every getItem and getCount call.
     */
    private var fragments = arrayListOf<Fragment>()


    companion object {
        fun getInstance(): HomeFragment {
            return HomeFragment()
        }
    }


    override fun getToolBar(): Any = binding.layerTop

    override fun initView() {

        binding.txtSearch.setOnClickListener {
            val intent = Intent(requireContext(), SearchActivity::class.java)
            startActivity(intent)
        }

        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses, down to -totalScrollRange. With a range of 300, an offset of -120 is
        // intermediate and -300 is collapsed.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                // This listener fires on every pixel of scrolling, so the title is written only
                // when the state actually changes.
                if (state != CollapsingToolbarLayoutState.EXPANDED) {
                    binding.collapsingLayout.title = "EXPANDED"
                    state = CollapsingToolbarLayoutState.EXPANDED
                }
            } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                    binding.collapsingLayout.title = ""
                    state = CollapsingToolbarLayoutState.COLLAPSED
                }
            } else {
                if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                    if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                    }
                    binding.collapsingLayout.title = "INTERNEDIATE"
                    state = CollapsingToolbarLayoutState.INTERNEDIATE
                }
            }
        })

        getHotWords()

        initTab()

    }

    private fun initTab() {

        // Once the pager has an adapter, later calls return here and keep the existing pages and
        // tabs.
        if (binding.vpHot.adapter != null)
            return


        val tabTitle = binding.tabTitle

        tabTitle.removeAllTabs()

        val categoryNames = arrayListOf<String>()

        // Fall back to the built-in categories when none are cached
        var categoryJsonList = MMKVUtil.getCategoryData()
        // Both null and an empty string from storage count as nothing stored.
        if (TextUtils.isEmpty(categoryJsonList))
            categoryJsonList =
                "[{\"id\":1,\"name\":\"今日热点\",\"sort\":1},{\"id\":2,\"name\":\"七日热点\",\"sort\":2},{\"id\":3,\"name\":\"全民热点\",\"sort\":3}]"
        // Both the stored and the default JSON are parsed the same way, into CategoryBean objects.
        val lst =
            JSON.toJavaObject(
                JSON.parseArray(categoryJsonList),
                Array<CategoryBean>::class.java
            )

        fragments.clear()

        if (lst.isNotEmpty()) {

            for (i in lst.indices) {
                val categoryBean = lst[i]
                categoryNames.add(categoryBean.name)
                // Only the first category's page gets the up arrow, and every page has load-more
                // turned off. With the three default categories, ids 1, 2 and 3 get up arrows
                // true, false and false.
                if (i == 0) {
                    fragments.add(
                        HotListFragment.getInstance(
                            categoryBean.id,
                            false,
                            true
                        )
                    )
                } else {
                    fragments.add(
                        HotListFragment.getInstance(
                            categoryBean.id,
                            false
                        )
                    )
                }
            }


        }

        // The adapter uses childFragmentManager, so the pages are owned by this fragment rather
        // than by the activity.
        binding.vpHot.adapter =
            object : FragmentPagerAdapter(
                childFragmentManager
            ) {
                override fun getItem(position: Int): Fragment = fragments[position]
                override fun getCount(): Int = fragments.size
            }

        // Up to three pages on each side stay alive. With the three default categories, every page
        // is kept once it has been created.
        binding.vpHot.offscreenPageLimit = 3

        // The adapter does not override getPageTitle, so the tabs created here have no text until
        // the loop below fills it in.
        tabTitle.setupWithViewPager(
            binding.vpHot
            , true
        )

        // Tab i matches fragments[i] because categoryNames and fragments were filled in the same
        // loop.
        categoryNames.forEachIndexed { index, title ->
            val tabAt = tabTitle.getTabAt(index)
            tabAt?.text = title
        }


    }


    private fun getHotWords() {
        Api.getSearchHotWords()
            .subscribe(object : BaseSubscribe<ArrayList<String>>() {
                // Only the first hot word is shown. A null or empty result leaves the search text
                // unchanged.
                override fun onSuccess(data: ArrayList<String>?) {
                    data?.let {
                        if (data.isNotEmpty()) {
                            binding.txtSearch.text = data[0]
                        }
                    }
                }

            })
    }


}
