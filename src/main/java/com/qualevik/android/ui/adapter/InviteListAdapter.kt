/*
 * Displays a list of invite records in a RecyclerView, one row per InviteListBean, showing the
 * avatar, name and creation time. Each row's views come from an ItemInviteListBinding, which the
 * holder keeps so binding can reach the views directly.
 */
package com.qualevik.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qualevik.android.R
import com.qualevik.android.common.util.GlideUtil
import com.qualevik.android.databinding.ItemInviteListBinding
import com.qualevik.android.ui.bean.InviteListBean

class InviteListAdapter(
    var context: Context,
    var data: List<InviteListBean>
) : RecyclerView.Adapter<InviteListAdapter.CViewHolder>() {

    companion object

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private val layoutInflaterF: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view to the parent itself.
        return CViewHolder(ItemInviteListBinding.inflate(layoutInflaterF, parent, false))
    }


    override fun onBindViewHolder(holder: CViewHolder, position: Int) {
        val item = data[position]

        GlideUtil.setImage(context, holder.bind.ivAvatar, item.avatar, R.drawable.img_touxiang)
        holder.bind.txtName.text = item.name
        holder.bind.txtTime.text = item.create_time

    }

    override fun getItemCount(): Int {
        // The count follows data.size, so an empty list shows no rows.
        return data.size
    }

    class CViewHolder(var bind: ItemInviteListBinding) : RecyclerView.ViewHolder(bind.root)

}
