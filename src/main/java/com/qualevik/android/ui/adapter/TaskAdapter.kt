/*
 * Renders tasks as rows, each showing an icon, a title with an optional progress count, a reward
 * line and an action label chosen by task type and finish state. Icon and dot sizes are set once
 * per holder when it is created, while all text is set on every bind. Binding also writes the
 * finish state of type 29 tasks through MMKVUtil, and tapping a row opens the bean's location
 * through AppBridge.
 */
package com.qualevik.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.android.R
import com.qualevik.android.common.util.GlideUtil
import com.qualevik.android.databinding.ItemTaskBinding
import com.qualevik.android.ui.bean.TaskBean
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.MMKVUtil
import com.qualevik.android.util.PayConfig
import com.qualevik.android.util.UIUtil

class TaskAdapter(var context: Context, var data: List<TaskBean>) :
    RecyclerView.Adapter<TaskAdapter.CViewHolder>() {

    private val layoutInflaterF = LayoutInflater.from(context)
    /**
     * When false, titles never show the progress count, whatever completed_num holds.
     */
    var showProgressM: Boolean = true

    class CViewHolder(var bind: ItemTaskBinding) : RecyclerView.ViewHolder(bind.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CViewHolder {
        val bind = ItemTaskBinding.inflate(layoutInflaterF, parent, false)
        // Sizes are applied once per new holder; later binds reuse them.
        UIUtil.setViewSize(bind.ivIcon, 68, 68)
        UIUtil.setViewSize(bind.ivDot, 26, 26)
        return CViewHolder(bind)
    }

    override fun onBindViewHolder(holder: CViewHolder, position: Int) {
        val bean = data[position];
        val icon = bean.icon
        val isFinish = bean.`is_finish` == 1


        // Progress shows only with a positive target; a task with completed_num 0 shows just its
        // name.
        val showProgress = bean.completed_num > 0 && showProgressM == true
        val progress = bean.accomplish_num
        val maxProgress = bean.completed_num
        // A finished task shows its target as its count, so accomplish_num 3 with completed_num 5
        // reads "(5/5)" when finished and "(3/5)" when not.
        val progressStr = if (isFinish) "${maxProgress}" else "${progress}"
        val progressText = "(${progressStr}/${maxProgress})"
        val title = if (showProgress) {
            "${bean.name}${progressText}"
        } else {
            bean.name
        }

        GlideUtil.setImage(context, holder.bind.ivIcon, icon, R.mipmap.ic_launcher)
        holder.bind.txtTitle.text = title


        val benefits = bean.currency_name + "+" + PayConfig.getStamp3Digit(bean.amount)
        holder.bind.txtSubTitle.text = benefits

        // Finished tasks get a disabled action view, though the row's own click listener is still
        // set.
        holder.bind.txtAction.isEnabled = !isFinish


        // Both ad types show the watch label whatever their state; the sign type and every other
        // type choose between two labels by isFinish.
        when (bean.type) {
            TYPE_AD, TYPE_AD_LITTLE_VIDEO -> {
                holder.bind.txtAction.text = this.context.getString(R.string.task_watch)
            }
            TYPE_SIGN -> {
                if (isFinish) {
                    holder.bind.txtAction.text = this.context.getString(R.string.task_signed)
                } else {
                    holder.bind.txtAction.text = this.context.getString(R.string.task_sign)
                }
            }
            else -> {
                if (isFinish) {
                    holder.bind.txtAction.text = this.context.getString(R.string.task_done)
                } else {
                    holder.bind.txtAction.text = this.context.getString(R.string.task_do)
                }
            }
        }

        // Keep the stored finish flag of task type 29 in sync with the list
        if(bean.type == 29){
            if(isFinish){
                MMKVUtil.setInformationTaskFinish(true)
            }else{
                MMKVUtil.setInformationTaskFinish(false)
            }
        }

        holder.bind.root.setOnClickListener {
            AppBridge.openPage(bean.location)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    companion object {
        const val TYPE_REWARD = 10
        const val TYPE_SIGN = 7
        const val TYPE_AD = 11
        const val TYPE_AD_LITTLE_VIDEO = 12
    }
}
