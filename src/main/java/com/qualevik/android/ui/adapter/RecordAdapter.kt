/*
 * Shows RecordBean rows in a RecyclerView, inflating one ItemRecordBinding per holder and filling
 * it from the bean at each bound position. The data list is read directly, so the item count and
 * each row follow whatever list data holds at that moment.
 */
package com.qualevik.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.android.R
import com.qualevik.android.databinding.ItemRecordBinding
import com.qualevik.android.ui.bean.RecordBean

class RecordAdapter(var context: Context, var data: List<RecordBean>) :
    RecyclerView.Adapter<RecordAdapter.CViewHolder>() {

    class CViewHolder(var bind: ItemRecordBinding) : RecyclerView.ViewHolder(bind.root) {
    }

    private val layoutInflaterF = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CViewHolder {
        val bind = ItemRecordBinding.inflate(layoutInflaterF, parent, false)
        return CViewHolder(bind)
    }

    override fun onBindViewHolder(holder: CViewHolder, position: Int) {
        val bean = data[position];
        holder.bind.txtName.text = bean.name
        holder.bind.txtTime.text = bean.created_at
        // Text containing a minus sign, such as "-5", is drawn in gray_bd; all other text, such as
        // "5", in red_ff2.
        if (bean.text.contains("-")) {
            holder.bind.txtValue.setTextColor(context.resources.getColor(R.color.gray_bd))
        } else {
            holder.bind.txtValue.setTextColor(context.resources.getColor(R.color.red_ff2))
        }
        holder.bind.txtValue.text = bean.text
    }

    override fun getItemCount(): Int {
        return data.size
    }

    companion object

}
