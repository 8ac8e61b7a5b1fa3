/*
 * Lists search results in a RecyclerView, binding each SearchResultBean to an
 * ItemSearchResultBinding and opening a detail page when a row is tapped. Title highlighting
 * depends on keyWord, which callers set before rows are bound; rows already shown keep their old
 * highlighting until they are bound again.
 */
package com.qualevik.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.android.R
import com.qualevik.android.databinding.ItemSearchResultBinding
import com.qualevik.android.ui.bean.SearchResultBean
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.StringSpanUtil

class SearchResultAdapter(var context: Context,
                          var searchResultList: List<SearchResultBean>): RecyclerView.Adapter<SearchResultAdapter.CViewHolder>() {

    class CViewHolder(var itemView: View, var itemBind: ItemSearchResultBinding) : RecyclerView.ViewHolder(itemView) {
    }

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Search term used when each title is bound; empty until a caller sets it.
     */
    public var keyWord: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CViewHolder {
        var binding = ItemSearchResultBinding.inflate(layoutInflater, parent, false)
        return CViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: CViewHolder, position: Int) {
        var bean = searchResultList[position]
        var info_id = bean.info_id
        // Setting the title text and colouring it by keyword are left to StringSpanUtil, with
        // red_ff2 as the colour.
        StringSpanUtil.setTxtWithColor(holder.itemBind.txtTitle, bean.sub_title, keyWord, ContextCompat.getColor(context, R.color.red_ff2))
        holder.itemBind.txtTime.text = bean.time
        holder.itemBind.txtSource.text = bean.name
        // The listener captures this row's info_id and category_id, so a tap opens the detail page
        // for the bean as it was bound.
        holder.itemBind.root.setOnClickListener {
            AppBridge.openPage("/page/index/news_detail", info_id, bean.category_id)
        }
    }

    override fun getItemCount(): Int {
        return searchResultList.size
    }

}
