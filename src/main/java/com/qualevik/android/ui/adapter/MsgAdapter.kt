/*
 * Displays notice messages in a RecyclerView, each row showing a title, introduction, time and an
 * unread dot. Tapping a row passes the notice's content, id and list position to
 * AppBridge.openWebData under the tag "from_msg". The list is held privately and read at both bind
 * time and count time, so the shown rows reflect its current contents.
 */
package com.qualevik.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qualevik.android.databinding.ItemMsgBinding
import com.qualevik.android.ui.bean.NoticeBean
import com.qualevik.android.util.AppBridge

class MsgAdapter(var context: Context, private var mutableList: MutableList<NoticeBean>) : RecyclerView.Adapter<MsgAdapter.CViewHolder>() {

    private val layoutInflaterF: LayoutInflater = LayoutInflater.from(context)

    /**
     * Starts with an empty mutable list, so no rows appear.
     */
    constructor(context: Context) : this(
        context, mutableListOf()
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CViewHolder {
        return CViewHolder(ItemMsgBinding.inflate(layoutInflaterF, parent, false))
    }


    override fun onBindViewHolder(holder: CViewHolder, position: Int) {
        val item = mutableList[position]

        holder.binding.txtOfficialContent.text = item.introduction
        holder.binding.txtOfficialTitle.setText(item.title)
        holder.binding.txtTime.setText(item.created_at)

        // Only is_read == 1 hides the dot, so 0 or any other value shows it. INVISIBLE rather than
        // GONE keeps the dot's space, so the row layout does not shift.
        if (item.is_read == 1) {
            holder.binding.ivDotOfficial.visibility = View.INVISIBLE
        } else {
            holder.binding.ivDotOfficial.visibility = View.VISIBLE
        }

        holder.binding.root.setOnClickListener {
            // The position is captured when the row is bound, not read when the click happens.
            AppBridge.openWebData(item.content, "from_msg", item.id, position)
        }
    }

    override fun getItemCount(): Int {
        return mutableList.size
    }

    class CViewHolder(var binding: ItemMsgBinding) : RecyclerView.ViewHolder(binding.root)

}
