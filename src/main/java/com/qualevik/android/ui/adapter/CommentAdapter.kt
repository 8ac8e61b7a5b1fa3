/*
 * Shows Comment entries in a RecyclerView, one ItemCommentBinding row each, using an inflater
 * created once from context. Binding loads the avatar through GlideUtil and fills the name, body
 * and time text views from the comment at that position, while the row count follows data's size.
 */
package com.qualevik.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.android.R
import com.qualevik.android.common.util.GlideUtil
import com.qualevik.android.databinding.ItemCommentBinding
import com.qualevik.android.ui.bean.Comment

class CommentAdapter(var context: Context, var data: List<Comment>) :
    RecyclerView.Adapter<CommentAdapter.CViewHolder>() {

    private val layoutInflaterF: LayoutInflater

    init {
        layoutInflaterF = LayoutInflater.from(context)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CViewHolder {
        val bind = ItemCommentBinding.inflate(layoutInflaterF, parent, false)
        return CViewHolder(bind)
    }

    override fun onBindViewHolder(holder: CViewHolder, position: Int) {
        val comment = data[position]

        // A null avatar or null url becomes an empty string, so GlideUtil always receives a
        // non-null address; img_touxiang is passed alongside it as a drawable resource.
        GlideUtil.setImage(
            context,
            holder.bind.ivAvatar,
            comment.avatar?.url ?: "",
            R.drawable.img_touxiang
        )
        holder.bind.txtName.text = comment.name
        holder.bind.txtContent.text = comment.body
        holder.bind.txtTime.text = comment.time
    }


    override fun getItemCount(): Int {
        return data.size
    }

    class CViewHolder(var bind: ItemCommentBinding) : RecyclerView.ViewHolder(bind.getRoot())

    companion object
}
