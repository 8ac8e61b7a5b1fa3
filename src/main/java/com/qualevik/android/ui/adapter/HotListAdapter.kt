/*
 * Shows a ranked hot list in a RecyclerView, one row per HotBean, with rank, title, formatted
 * counts, a coloured tag badge and a trend arrow. The arrow compares each row's current rank with
 * the rank stored for the same info_id in the hot-index DAO, read into the localList snapshot.
 * Every bind then writes the current rank back on GlobalScope. A later refreshLocalData reload
 * therefore compares against the last shown ranks. Until the first background load finishes,
 * localList is empty and every row shows the rising arrow.
 */
package com.qualevik.android.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.android.R
import com.qualevik.android.databinding.ItemHotListBinding
import com.qualevik.android.ui.bean.HotBean
import com.qualevik.android.ui.data.HotIndexBean
import com.qualevik.android.ui.database.RDataBase
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.PayConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HotListAdapter(context: Context) : RecyclerView.Adapter<HotListAdapter.CViewHolder>() {
    var context: Context = context
    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private var mutableList: MutableList<HotBean> = mutableListOf()
    /**
     * Minimum width for the rank text, measured once from "00" so one- and two-digit ranks line
     * up; it stays 0 and is retried while the view is unmeasured.
     */
    private var numWidth: Float = 0.0f
    /**
     * Snapshot of stored ranks, replaced as a whole by background loads; binds read it without
     * waiting for a load.
     */
    private var localList: List<HotIndexBean> = listOf()
    private val fromHome: Boolean = true // 来自首页
    var upArrow = false // 为 true 时始终显示上升箭头

    /**
     * The list is kept by reference, so onBindViewHolder and getItemCount read the caller's list
     * as it changes.
     */
    constructor(context: Context, list: MutableList<HotBean>) : this(context) {
        this.context = context
        mutableList = list
        GlobalScope.launch {
            localList = RDataBase.instance.getHotIndexDao().getAll()
        }
    }

    // 刷新本地缓存,删除过期缓存
    fun refreshLocalData() {
        GlobalScope.launch {
            localList = RDataBase.instance.getHotIndexDao().getAll()
        }
        // Ids are copied before launching, so the delete uses the list contents at call time; this
        // coroutine and the reload above run independently, in no fixed order.
        val infoIdArray: Array<String> = Array<String>(mutableList.size) {
            mutableList[it].info_id
        }
        GlobalScope.launch {
            // The ids go in as varargs through the spread operator.
            RDataBase.instance.getHotIndexDao().deleteNull(*infoIdArray)
        }
    }

    class CViewHolder(var bind: ItemHotListBinding) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CViewHolder {
        val binding = ItemHotListBinding.inflate(layoutInflater)
        return CViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CViewHolder, position: Int) {
        // measuredWidth is 0 before the view is laid out, which keeps numWidth at 0 so a later
        // bind measures again.
        if (numWidth <= 0.0f) {
            holder.bind.txtNumber.text = "00"
            numWidth = holder.bind.txtNumber.measuredWidth.toFloat()
        }
        holder.bind.txtNumber.minWidth = numWidth.toInt()

        // Rank is 1-based; a smaller number is a better position.
        val num = (position + 1)
        val numStr = num.toString()
        val item = mutableList[position]
        val titleStr = item.sub_title
        val commentsCount = PayConfig.digitStrThousand(item.comments_count, true)
        val likeCount = PayConfig.digitStrThousand(item.likes_count, true)
        val hotCount = PayConfig.digitStr3(item.hot_count, true)
        val infoId = item.info_id
        val stateStr = item.hot_tag_name
        val categoryId = item.category_id
        holder.bind.txtNumber.text = numStr
        holder.bind.txtTitle.text = titleStr
        holder.bind.txtComment.text = commentsCount
        holder.bind.txtLike.text = likeCount
        holder.bind.txtHot.text = hotCount

        // A null tag becomes a full-width space, matches no case below and is hidden; INVISIBLE
        // keeps its layout space, so rows stay aligned.
        holder.bind.txtState.text = stateStr ?: "　"
        when (stateStr) {
            "新" -> {
                holder.bind.txtState.setBackgroundResource(R.drawable.bg_stroke_round_3_red_ff2)
                holder.bind.txtState.setTextColor(ContextCompat.getColor(context, R.color.red_ff2))
                holder.bind.txtState.visibility = View.VISIBLE
            }
            "沸" -> {
                holder.bind.txtState.setBackgroundResource(R.drawable.bg_stroke_round_3_red_ff4e)
                holder.bind.txtState.setTextColor(ContextCompat.getColor(context, R.color.red_ff4e))
                holder.bind.txtState.visibility = View.VISIBLE
            }
            "热" -> {
                holder.bind.txtState.setBackgroundResource(R.drawable.bg_stroke_round_3_red_ff7)
                holder.bind.txtState.setTextColor(ContextCompat.getColor(context, R.color.red_ff7))
                holder.bind.txtState.visibility = View.VISIBLE
            }
            "爆" -> {
                holder.bind.txtState.setBackgroundResource(R.drawable.bg_stroke_round_3_red_da)
                holder.bind.txtState.setTextColor(ContextCompat.getColor(context, R.color.red_da))
                holder.bind.txtState.visibility = View.VISIBLE
            }
            else -> {
                holder.bind.txtState.visibility = View.INVISIBLE
            }
        }
        // Ranks 1 to 3 (positions 0 to 2) are red, the rest yellow.
        if (position < 3) {
            holder.bind.txtNumber.setTextColor(ContextCompat.getColor(context, R.color.red_ff2))
        } else {
            holder.bind.txtNumber.setTextColor(ContextCompat.getColor(context, R.color.yellow_ff7))
        }

        var local: HotIndexBean? = null
        // The rising arrow is the default, used when upArrow is set or no stored rank exists. With
        // stored rank 5, showing rank 5 gives 0 (flat), rank 7 gives -1 (falling), and rank 3
        // keeps 1 (rising).
        var arrowState = 1 // -1:下降(home_arrow_green);0:持平(home_arrow_hui)；1:上升(home_arrow)
        if (localList.isNotEmpty()) {
            local = localList.firstOrNull { infoId == it.infoId }
            local?.let {
                val localNum = local.num
                if (infoId == local.infoId && !upArrow) {
                    if (num == localNum) {
                        arrowState = 0
                    } else if (num > localNum) {
                        arrowState = -1
                    }
                }
            }
        }
        when (arrowState) {
            -1 -> {
                holder.bind.ivTendency.setImageResource(R.drawable.home_arrow_green)
            }
            0 -> {
                holder.bind.ivTendency.setImageResource(R.drawable.home_arrow_hui)
            }
            1 -> {
                holder.bind.ivTendency.setImageResource(R.drawable.home_arrow)
            }
        }

        // Inserts a new record when none exists for this id or its stored id is empty, otherwise
        // overwrites num. localList is not updated here, so later binds in this snapshot still
        // compare against older ranks.
        GlobalScope.launch {
            val loc = RDataBase.instance.getHotIndexDao().getByInfoId(infoId)
            var saveId = loc?.infoId
            if (loc == null || (saveId != null && saveId.isEmpty())) {
                val hotIndexBean = HotIndexBean()
                hotIndexBean.infoId = infoId
                hotIndexBean.num = num
                RDataBase.instance.getHotIndexDao().insert(hotIndexBean)
            } else {
                loc.num = num
                RDataBase.instance.getHotIndexDao().update(loc)
            }
        }
        // Opens the detail page with this row's id and category; fromHome is always true.
        holder.bind.root.setOnClickListener {
            AppBridge.openPage("/page/index/news_detail", infoId, categoryId, fromHome)
        }
    }

    override fun getItemCount(): Int {
        return mutableList.size
    }
}
