package com.qualevik.android.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.android.AppTestBase
import com.qualevik.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeTest : AppTestBase() {

    @Test
    fun startShowsTheHotListOfTheFirstCategory() {
        val main = launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val list = { main.findViewById<RecyclerView>(R.id.rec_hot_list) }
        idleUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
        val titles = synchronized(server.state) { server.state.infos.filter { it.category_id == "1" }.map { it.sub_title } }
        assertTrue(texts(list()!!).any { it in titles })
        assertEquals(4, main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_home).tabCount)
    }
}
