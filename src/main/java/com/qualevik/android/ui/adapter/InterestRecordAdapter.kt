/*
 * Shows interest records in a RecyclerView, one row per InterestRecordBean with its name, creation
 * time and amount. data is a public var, so the list can be replaced, and binds and the item count
 * read whichever list it holds at that moment.
 */
package com.qualevik.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.android.databinding.ItemInterestRecordBinding
import com.qualevik.android.ui.bean.InterestRecordBean

class InterestRecordAdapter(context: Context, data: MutableList<InterestRecordBean>) : RecyclerView.Adapter<InterestRecordAdapter.CViewHolder>() {
    var context: Context = context
    var data: MutableList<InterestRecordBean> = data
    private val layoutInflaterF = LayoutInflater.from(context)

    class CViewHolder(var bind: ItemInterestRecordBinding) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CViewHolder {
        // Passing parent with attachToRoot false gives the row layout params from the
        // RecyclerView, which attaches the view itself.
        val binding: ItemInterestRecordBinding = ItemInterestRecordBinding.inflate(layoutInflaterF, parent, false)
        return CViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CViewHolder, position: Int) {
        var datum: InterestRecordBean = data[position]
        holder.bind.txtName.text = datum.name
        holder.bind.txtTime.text = datum.created_at
        // mark is put straight before amount with no separator, so mark "+" and amount 10 display
        // as "+10".
        holder.bind.txtMoney.text = "${datum.mark}${datum.amount}"
    }

    override fun getItemCount(): Int {
        return data.size
    }

    companion object
}
