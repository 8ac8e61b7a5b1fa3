/*
 * Renders a list of comment items in a RecyclerView, with images, a video player or a text layout,
 * counts, and a checkbox for multi-select in edit mode. onBindViewHolder fills each row from data
 * and wires the checkbox to changeState, which records selected positions in selectIds and reports
 * the new count through OnItemSelectListener. setVideo prepares each row's player and keeps the
 * last paused player in curJzvdStd, so a pause from a different player releases the previous one.
 * The inEdit field and isFromCancel decide whether a row's play count is regenerated on rebind.
 */
package com.qualevik.android.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.JzvdStd

import com.qualevik.android.R
import com.qualevik.android.common.util.GlideUtil
import com.qualevik.android.databinding.ItemMyCommentBinding
import com.qualevik.android.ui.bean.MyCommonItemBean
import com.qualevik.android.ui.bean.VideoInfo
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.JZMediaIjk
import com.qualevik.android.util.PayConfig
import com.qualevik.android.util.UIUtil
import com.qualevik.android.util.VideoUtil

import java.util.HashMap
import java.util.Random

class MyCommentAdapter(
    var context: Context,
    var data: List<MyCommonItemBean>,
    var onItemSelectListener: OnItemSelectListener
) : RecyclerView.Adapter<MyCommentAdapter.CViewHolder>() {
    private val layoutInflaterF = LayoutInflater.from(context)
    /**
     * Maps adapter position to info_id. Checking the same position twice overwrites its entry, so
     * the count does not grow.
     */
    val selectIds = HashMap<Int, Int>()
    /**
     * Holds the player that last reported onPause. When another player pauses, this one is paused
     * and released.
     */
    var curJzvdStd: JzvdStd? = null
    /**
     * Pixel paddings are read once here. Edit mode drops the left and right padding so the
     * checkbox has room.
     */
    var paddingTop = context.resources.getDimensionPixelOffset(R.dimen.dp_25)
    var paddingBottom = context.resources.getDimensionPixelOffset(R.dimen.dp_9)
    var paddingLeft = context.resources.getDimensionPixelOffset(R.dimen.dp_15)
    var paddingRight = context.resources.getDimensionPixelOffset(R.dimen.dp_15)

    /**
     * Set once selectIds holds at least data.size entries. Any uncheck clears it.
     */
    var isSelectAll = false
    // when set, rebinding leaves the shown play count unchanged
    var isFromCancel = false

    companion object

    /**
     * onSelect and onDisSelect get the toggled position and the selection count after the change.
     * onPlay gets the player that just paused.
     */
    interface OnItemSelectListener {
        fun onSelect(position: Int, count: Int)
        fun onDisSelect(position: Int, count: Int)
        fun onPlay(currentJzvdStd: JzvdStd)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CViewHolder {
        var bind = ItemMyCommentBinding.inflate(layoutInflaterF, parent, false)
        // Fixes layoutParams to the width and height measured in the first global layout pass.
        bind.layerContent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first so it runs only once. Later size changes leave the
                // fixed params as they are.
                bind.layerContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                bind.layerContent.layoutParams.width = bind.layerContent.width
                bind.layerContent.layoutParams.height = bind.layerContent.height
            }
        })
        return CViewHolder(bind)
    }

    override fun onBindViewHolder(holder: CViewHolder, position: Int) {
        val comment = data[position]
        if (comment.inEdit) {
            holder.bind.cbDelete.visibility = View.VISIBLE
            holder.bind.root.setPadding(0, paddingTop, 0, paddingBottom)
        } else {
            holder.bind.cbDelete.visibility = View.GONE
            holder.bind.root.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        // The old listener is cleared before isChecked is restored. Otherwise a recycled row would
        // fire the previous row's listener and call changeState with a stale position.
        holder.bind.cbDelete.setOnCheckedChangeListener(null)
        holder.bind.cbDelete.isChecked = comment.selected

        val images = comment.images
        // For example, five images show the grid with only the first three loaded.
        if (images != null && images.size > 0) {
            val imgSize = images.size
            // A single image uses the large ivTop view. Two or more images use the grid, and
            // images beyond the third are not loaded.
            if (imgSize <= 1) {
                holder.bind.ivTop.visibility = View.VISIBLE
                holder.bind.layerImg.visibility = View.GONE
                UIUtil.setViewSize(holder.bind.ivTop, 203, 122)
                var url = images[0].url
                GlideUtil.setImage(context, holder.bind.ivTop, url, R.drawable.img_touxiang)
            } else {
                holder.bind.ivTop.visibility = View.GONE
                holder.bind.layerImg.visibility = View.VISIBLE
                UIUtil.setViewSize(holder.bind.ivTop1, 0, 122)
                UIUtil.setViewSize(holder.bind.ivTop2, 0, 122)
                UIUtil.setViewSize(holder.bind.ivTop3, 0, 122)
                when (imgSize) {
                    2 -> {
                        var url1 = images[0].url
                        var url2 = images[1].url
                        GlideUtil.setImage(context, holder.bind.ivTop1, url1, R.drawable.img_touxiang)
                        GlideUtil.setImage(context, holder.bind.ivTop2, url2, R.drawable.img_touxiang)
                        // The cell is INVISIBLE rather than GONE, so it still takes its layout
                        // space.
                        holder.bind.ivTop3.visibility = View.INVISIBLE
                    }
                    else -> {
                        var url1 = images[0].url
                        var url2 = images[1].url
                        var url3 = images[2].url
                        GlideUtil.setImage(context, holder.bind.ivTop1, url1, R.drawable.img_touxiang)
                        GlideUtil.setImage(context, holder.bind.ivTop2, url2, R.drawable.img_touxiang)
                        GlideUtil.setImage(context, holder.bind.ivTop3, url3, R.drawable.img_touxiang)
                        // A recycled holder may have hidden the third cell, so it is made visible
                        // again.
                        holder.bind.ivTop3.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            holder.bind.ivTop.visibility = View.GONE
            holder.bind.layerImg.visibility = View.GONE
        }

        // A row without a video gets an empty URL, and setVideo still runs for it.
        var url = comment.video?.url ?: ""
        setVideo(holder.bind.jzVideo, url, onItemSelectListener)


        // info_type 0 or 1 shows the text layout. Any other value shows the video layout.
        if (comment.info_type == 0 || comment.info_type == 1) {
            holder.bind.layerTxt.visibility = View.VISIBLE
            holder.bind.layerVideo.visibility = View.GONE
        } else {
            holder.bind.layerTxt.visibility = View.GONE
            holder.bind.layerVideo.visibility = View.VISIBLE
        }

        GlideUtil.setImage(context, holder.bind.ivAvatar, comment.user_avatar?.url ?: "", R.drawable.img_touxiang)
        holder.bind.txtName.text = comment.user_name
        holder.bind.txtTime.text = comment.comments_created_time
        holder.bind.txtTitle.text = comment.sub_title
        holder.bind.txtSource.text = context.getString(R.string.txt_source, comment.from)
        holder.bind.txtNewsTime.text = comment.created_time
        holder.bind.txtCommentContent.text = comment.body
        holder.bind.txtComment.text = PayConfig.digitStrThousand(comment.comments_count.toDouble(), true)
        holder.bind.txtLike.text = PayConfig.digitStrThousand(comment.likes_count.toDouble(), true)
        holder.bind.txtHot.text = PayConfig.digitStr3(comment.hot_count.toDouble(), true)

        holder.bind.txtVideoTitle.text = comment.sub_title
        holder.bind.txtVideoSource.text = context.getString(R.string.txt_source, comment.from)
        holder.bind.txtVideoTime.text = comment.created_time

        // The count is a fresh random number on each bind. In edit mode, or when isFromCancel is
        // set, the text view keeps whatever it last showed.
        if ((!comment.inEdit && !isFromCancel)) {
            holder.bind.txtVideoPlayCount.text =
                context.getString(R.string.txt_play_count, getRandomCount().toString())
        }
        // The lambda captures the position and comment from this bind.
        holder.bind.cbDelete.setOnCheckedChangeListener { _, isChecked ->
            if (comment.inEdit) {
                comment.selected = isChecked
                changeState(isChecked, position, comment.info_id, onItemSelectListener)
            }
        }
        // In edit mode a tap flips the checkbox, which runs the listener above. Otherwise it opens
        // the detail page with info_id and category_id as strings.
        holder.bind.root.setOnClickListener {
            if (comment.inEdit) {
                holder.bind.cbDelete.isChecked = !holder.bind.cbDelete.isChecked
            } else {
                AppBridge.openPage("/page/index/news_detail", comment.info_id.toString(), comment.category_id.toString())
            }
        }
    }

    /**
     * Sets up the player with an empty title, switches it to JZMediaIjk, and sizes it with 690 and
     * 322. It then asks VideoUtil for the video's info and shows the first frame as the poster
     * when the callback fires.
     */
    private fun setVideo(jzvdStd: JzvdStd, url: String, onItemSelectListener: OnItemSelectListener?) {
        jzvdStd.setUp(url, "")
        jzvdStd.setMediaInterface(JZMediaIjk::class.java)
        UIUtil.setViewSize(jzvdStd, 690, 322)
        jzvdStd.setOnPlayListener(object : JzvdStd.OnPlayListener {
            override fun onStart() {
            }

            // The listener is told before the previous player is released. This player becomes
            // curJzvdStd either way.
            override fun onPause() {
                onItemSelectListener?.onPlay(jzvdStd)
                if (curJzvdStd != null && curJzvdStd != jzvdStd) {
                    (curJzvdStd?.goOnPlayOnPause())
                    (curJzvdStd!!.releaseAllVideos())
                }
                curJzvdStd = jzvdStd
            }

            override fun onResume() {
            }

            override fun onStop() {
            }

        })
        VideoUtil(object : VideoUtil.OnVideoInfoListener {
            override fun onVideoInfo(info: VideoInfo) {
                jzvdStd.posterImageView.setImageBitmap(info.bitmapFrameFirst)
            }
        }).getVideoInfo(url)
    }

    /**
     * Example: with data.size 3, checking positions 0, 1 and 2 makes the size 3, sets isSelectAll
     * and calls onSelect(2, 3). Unchecking 1 then leaves size 2 and calls onDisSelect(1, 2).
     */
    private fun changeState(isChecked: Boolean, position: Int, infoId: Int, onItemSelectListener: OnItemSelectListener) {
        if (isChecked) {
            selectIds[position] = infoId
            if (selectIds.size >= data.size) {
                isSelectAll = true
            }
            onItemSelectListener.onSelect(position, selectIds.size)
        } else {
            selectIds.remove(position)
            isSelectAll = false
            onItemSelectListener.onDisSelect(position, selectIds.size)
        }
    }

    /**
     * nextInt(2000) gives 0 to 1999, and % 1501 folds 1501 to 1999 back onto 0 to 498. Adding 500
     * gives a result from 500 to 2000. For example, 1700 becomes 199 and then 699.
     */
    private fun getRandomCount(): Int {
        var r = Random()
        return r.nextInt(2000) % 1501 + 500
    }

    /**
     * Keeps the view binding so each bind reaches the row's views without lookups.
     */
    class CViewHolder(var bind: ItemMyCommentBinding) : RecyclerView.ViewHolder(bind.root)
}
