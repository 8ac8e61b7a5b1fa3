/*
 * Lists withdrawal records in a RecyclerView, one ItemWithdrawRecordBinding row per
 * WithdrawRecordBean, showing the time, amount and status name.
 */
package com.qualevik.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.android.R
import com.qualevik.android.databinding.ItemWithdrawRecordBinding
import com.qualevik.android.ui.bean.WithdrawRecordBean

class WithdrawRecordAdapter(var context: Context, var data: List<WithdrawRecordBean>) :
    RecyclerView.Adapter<WithdrawRecordAdapter.CViewHolder>() {

    class CViewHolder(var bind: ItemWithdrawRecordBinding) : RecyclerView.ViewHolder(bind.root) {
    }

    private val layoutInflaterF = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CViewHolder {
        val bind = ItemWithdrawRecordBinding.inflate(layoutInflaterF, parent, false)
        return CViewHolder(bind)
    }

    override fun onBindViewHolder(holder: CViewHolder, position: Int) {
        // Indexes data directly, so position must stay within the size getItemCount last reported.
        val bean = data[position];
        holder.bind.txtTime.text = bean.created_at
        // The symbol and amount are joined into one string first, then passed into the
        // unit_money_la format string as its only argument.
        holder.bind.txtMoney.text = context.getString(R.string.unit_money_la, bean.symbol+ bean.amount)
        holder.bind.txtStatus.text = bean.status_name
    }

    override fun getItemCount(): Int {
        return data.size
    }

    companion object

}
