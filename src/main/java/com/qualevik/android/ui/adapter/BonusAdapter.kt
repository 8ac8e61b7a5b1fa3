/*
 * Shows a list of BonusDetailBean records in a RecyclerView, one ItemRecordBinding row per entry.
 * onCreateViewHolder inflates rows with the inflater built once in init. onBindViewHolder copies
 * the name, time and day_bonus of the bean at that position into the row's three text views.
 * getItemCount keeps the row count equal to data's size.
 */
package com.qualevik.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.android.databinding.ItemRecordBinding
import com.qualevik.android.ui.bean.BonusDetailBean

class BonusAdapter(var context: Context, var data: List<BonusDetailBean>) :
    RecyclerView.Adapter<BonusAdapter.CViewHolder>() {

    private val layoutInflaterF: LayoutInflater

    init {
        layoutInflaterF = LayoutInflater.from(context)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CViewHolder {
        // Passing false leaves attaching the row to RecyclerView, which adds the view itself.
        val bind = ItemRecordBinding.inflate(layoutInflaterF, parent, false)
        return CViewHolder(bind)
    }

    override fun onBindViewHolder(holder: CViewHolder, position: Int) {
        val bean = data[position]
        holder.bind.txtName.text = bean.name
        holder.bind.txtTime.text = bean.time
        holder.bind.txtValue.text = bean.day_bonus

    }

    override fun getItemCount(): Int {
        return data.size
    }

    class CViewHolder(var bind: ItemRecordBinding) : RecyclerView.ViewHolder(bind.getRoot())

    companion object
}
