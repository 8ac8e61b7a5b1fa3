/*
 * Adapter that shows a list of MyCommonItemBean rows, each as either an inline video player or a
 * one-to-three image layout, along with title, source, time and formatted counts. Shared state
 * spans rows: inEdit, isLike and isHot are applied to every bound row; selectIds and isSelectAll
 * track checked rows while editing; curJzvdStd and currentProgress record the player that last
 * resumed and the last progress any player reported. The host sets these flags and rebinds.
 * Checkbox changes then flow through changeState to OnItemSelectListener, and clicks outside edit
 * mode open a detail page through AppBridge.
 */
package com.qualevik.android.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.qualevik.android.R
import com.qualevik.android.common.util.GlideUtil
import com.qualevik.android.databinding.ItemMyHotHistoryLikeBinding
import com.qualevik.android.ui.bean.MyCommonItemBean
import com.qualevik.android.ui.bean.VideoInfo
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.JZMediaIjk
import com.qualevik.android.util.PayConfig
import com.qualevik.android.util.UIUtil
import com.qualevik.android.util.VideoUtil
import java.util.HashMap
import java.util.Random

class MyHotHistoryLikeAdapter(var context: Activity, var data: List<MyCommonItemBean>, var onItemSelectListener: OnItemSelectListener?) : RecyclerView
.Adapter<MyHotHistoryLikeAdapter.CViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    // Copied onto each bean at bind time, so a rebind is needed for a change to show.
    var inEdit: Boolean = false//是否编辑状态
    // Fixed sizes passed to UIUtil.setViewSize: both are used for the single picture, and the
    // height alone for the three slots.
    private var IMG_WIDTH: Int = 203
    private var IMG_HEIGHT: Int = 122
    // Shared by all holders and filled from the first layout pass that measures a non-zero
    // layerContent.
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    var isLike: Boolean = false
    var isHot: Boolean = false
    // Written by every player's progress listener, so it holds whichever player reported last. It
    // is passed to the detail page on a row click.
    private var currentProgress: Long = 0

    // The player that most recently resumed. setVideo pauses and releases it when another player
    // resumes.
    var curJzvdStd: JzvdStd? = null
    /**是否全选*/
    var isSelectAll: Boolean = false
    /**是否取消操作*/
    var isFromCancel: Boolean = false

    // Maps adapter position to info_id. Checking the same position again overwrites its entry, so
    // the size counts distinct positions.
    val selectIds: HashMap<Int, Int> = HashMap();

    // Top and bottom padding always apply. Left and right padding are dropped in edit mode to make
    // room for the checkbox.
    var paddingTop = context.resources.getDimensionPixelOffset(R.dimen.dp_25)
    var paddingBottom = context.resources.getDimensionPixelOffset(R.dimen.dp_9)
    var paddingLeft = context.resources.getDimensionPixelOffset(R.dimen.dp_15)
    var paddingRight = context.resources.getDimensionPixelOffset(R.dimen.dp_15)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CViewHolder {
        val bind = ItemMyHotHistoryLikeBinding.inflate(layoutInflater, parent, false)
        // This listener fires on every layout pass. The first holder to measure a positive size
        // stores it and pins its own layoutParams. Later holders see a positive value and skip
        // both branches. A zero measurement is retried on the next pass.
        bind.layerContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (viewWidth <= 0) {
                    viewWidth = bind.layerContent.width
                    bind.layerContent.layoutParams.width = viewWidth
                }
                if (viewHeight <= 0) {
                    viewHeight = bind.layerContent.height
                    bind.layerContent.layoutParams.height = viewHeight
                }
            }
        })
        return CViewHolder(bind)
    }

    override fun onBindViewHolder(holder: CViewHolder, position: Int) {
        val comment = data[position]
        // Mutates the bean, so the click and checkbox handlers below read the edit state that was
        // current at bind time.
        comment.inEdit = inEdit
        if (comment.inEdit) {
            holder.bind.cbDelete.visibility = View.VISIBLE
            holder.bind.root.setPadding(0, paddingTop, 0, paddingBottom)
        } else {
            holder.bind.cbDelete.visibility = View.GONE
            holder.bind.root.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        if (comment.is_new == 1) {
            holder.bind.txtUpdate.visibility = View.VISIBLE
        } else {
            holder.bind.txtUpdate.visibility = View.GONE
        }

        // Clearing the old listener first stops the restored checked state of a recycled view from
        // calling changeState for this or the previous row.
        holder.bind.cbDelete.setOnCheckedChangeListener(null)
        holder.bind.cbDelete.isChecked = comment.selected

        holder.bind.txtLike.isSelected = isLike
        holder.bind.txtHot.isSelected = isHot

        // Only info_type 2 uses the video layout. Any other value shows the image layout.
        val isVideo = comment.info_type == 2
        if (isVideo) {
            holder.bind.layerVideo.visibility = View.VISIBLE
            holder.bind.layerImg.visibility = View.GONE
            // A missing video or url becomes an empty string before setup.
            var url = comment.video?.url ?: ""
            holder.bind.jzVideo.setVideo(url, onItemSelectListener)
        } else {
            holder.bind.layerVideo.visibility = View.GONE
            holder.bind.layerImg.visibility = View.VISIBLE
        }

        val images = comment.images
        // Null or empty images hide both image views. With two images, the third slot is
        // INVISIBLE, so it keeps its space. With three or more, only the first three are shown.
        if (images != null && images.size > 0) {
            val size = images.size
            // A single image uses one fixed-size view. Two or more images use the row of three
            // slots.
            if (size <= 1) {
                holder.bind.ivPic.visibility = View.VISIBLE
                holder.bind.layerImgInner.visibility = View.GONE
                UIUtil.setViewSize(holder.bind.ivPic, IMG_WIDTH, IMG_HEIGHT)
                val url: String = images[0].url
                GlideUtil.setImage(context, holder.bind.ivPic, url, R.drawable.img_touxiang)
            } else {
                holder.bind.ivPic.visibility = View.GONE
                holder.bind.layerImgInner.visibility = View.VISIBLE
                UIUtil.setViewSize(holder.bind.ivTop1, 0, IMG_HEIGHT)
                UIUtil.setViewSize(holder.bind.ivTop2, 0, IMG_HEIGHT)
                UIUtil.setViewSize(holder.bind.ivTop3, 0, IMG_HEIGHT)
                if (size == 2) {
                    val url1: String = images[0].url
                    val url2: String = images[1].url
                    GlideUtil.setImage(context, holder.bind.ivTop1, url1, R.drawable.img_touxiang)
                    GlideUtil.setImage(context, holder.bind.ivTop2, url2, R.drawable.img_touxiang)
                    holder.bind.ivTop3.visibility = View.INVISIBLE
                } else {
                    val url1: String = images[0].url
                    val url2: String = images[1].url
                    val url3: String = images[2].url
                    GlideUtil.setImage(context, holder.bind.ivTop1, url1, R.drawable.img_touxiang)
                    GlideUtil.setImage(context, holder.bind.ivTop2, url2, R.drawable.img_touxiang)
                    GlideUtil.setImage(context, holder.bind.ivTop3, url3, R.drawable.img_touxiang)
                    holder.bind.ivTop3.visibility = View.VISIBLE
                }
            }
        } else {
            holder.bind.ivPic.visibility = View.GONE
            holder.bind.layerImgInner.visibility = View.GONE
        }



        holder.bind.txtTitle.text = comment.sub_title
        holder.bind.txtSource.text = context.getString(R.string.txt_source, comment.from)
        holder.bind.txtNewsTime.text = comment.created_time

        // Comment and like counts go through digitStrThousand, while the hot count uses digitStr3.
        holder.bind.txtComment.text = PayConfig.digitStrThousand(comment.comments_count.toDouble(), true)
        holder.bind.txtLike.text = PayConfig.digitStrThousand(comment.likes_count.toDouble(), true)
        holder.bind.txtHot.text = PayConfig.digitStr3(comment.hot_count.toDouble(), true)


        holder.bind.txtVideoTitle.text = comment.sub_title
        holder.bind.txtVideoSource.text = context.getString(R.string.txt_source, comment.from)
        holder.bind.txtVideoTime.text = comment.created_time
        // A random play count is drawn on every bind outside edit mode and cancel. Otherwise the
        // label keeps whatever text the recycled view last had.
        if (!comment.inEdit && !isFromCancel) {
            holder.bind.txtVideoPlayCount.text = context.getString(R.string.txt_play_count, getRandomCount().toString())
        }

        // Captures the bind-time position and acts only while the bean is in edit mode.
        holder.bind.cbDelete.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (comment.inEdit) {
                    comment.selected = isChecked
                    changeState(isChecked, position, comment.info_id, onItemSelectListener)
                }
            }

        })

        // In edit mode, the click toggles the checkbox, which goes through the listener above to
        // changeState. Otherwise it opens the detail page with the ids and currentProgress.
        // onFound hides the update label once a route is resolved.
        holder.bind.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (comment.inEdit) {
                    var checked = holder.bind.cbDelete.isChecked
                    holder.bind.cbDelete.isChecked = !checked
                } else {
                    AppBridge.openPage(context, "/page/index/news_detail", comment.info_id.toString(), comment.category_id.toString(), currentProgress, object : NavigationCallback {
                        override fun onFound(postcard: Postcard) {
                            holder.bind.txtUpdate.visibility = View.GONE
                        }

                        override fun onLost(postcard: Postcard) {

                        }
                        override fun onArrival(postcard: Postcard) {}
                        override fun onInterrupt(postcard: Postcard?) {}
                    })
                }
            }
        })




    }

    // Sets up a player for one row: the url with JZMediaIjk as its media engine, a fixed 690 by
    // 322 size, play and progress listeners, and a poster from the video's first frame.
    private fun JzvdStd.setVideo(url: String, onItemSelectListener: OnItemSelectListener?) {
        this@setVideo.setUp(url, "")
        this@setVideo.setMediaInterface(JZMediaIjk::class.java)
        UIUtil.setViewSize(this@setVideo, 690, 322)
        setOnPlayListener(object : JzvdStd.OnPlayListener {
            override fun onStart() {

            }

            override fun onPause() {

            }

            // The listener is told first. Then a previously playing other view is paused and
            // released before this one is recorded as current, so at most one tracked player stays
            // active.
            override fun onResume() {
                // The listener is told before any other player is paused, so it sees the new
                // player while the old one still runs.
                onItemSelectListener?.onPlay(this@setVideo)
                if (curJzvdStd != this@setVideo) {
                    curJzvdStd?.goOnPlayOnPause()
                    curJzvdStd?.releaseAllVideos()
                }
                curJzvdStd = this@setVideo
            }

            override fun onStop() {

            }
        })

        setOnProgressListener(object : JzvdStd.OnProgressListener {
            override fun onProgress(progress: Long) {
                currentProgress = progress
            }

        })

        // The poster is set whenever VideoUtil delivers info for this url. For a recycled view,
        // the poster may come from a url bound earlier.
        VideoUtil(object : VideoUtil.OnVideoInfoListener {
            override fun onVideoInfo(info: VideoInfo) {
                posterImageView.setImageBitmap(info.bitmapFrameFirst)
            }
        }).getVideoInfo(url)
    }


    override fun getItemCount(): Int = data.size

    // Holds the generated binding so onBindViewHolder reaches views without lookups.
    class CViewHolder(var bind: ItemMyHotHistoryLikeBinding) : RecyclerView.ViewHolder(bind.root) {

    }

    /**
     * 选中状态修改
     */
    private fun changeState(isChecked: Boolean, position: Int, infoId: Int, onSelectListener: MyHotHistoryLikeAdapter.OnItemSelectListener?) {
        if (isChecked) {
            this.selectIds.put(position, infoId)
            if (this.selectIds.size >= this.data.size) {
                isSelectAll = true
            }
            onSelectListener?.onSelect(position, selectIds.size)
        } else {
            this.selectIds.remove(position)
            isSelectAll = false
            onSelectListener?.onDisSelect(position, selectIds.size)
        }
    }

    // nextInt(2000) yields 0 to 1999. Modulo 1501 keeps 0 to 1500 and folds 1501 to 1999 onto 0 to
    // 498; adding 500 gives 500 to 2000. For example, 1600 becomes 99, then 599. Values below 999
    // are therefore twice as likely.
    private fun getRandomCount(): Int {
        val random = Random()
        return random.nextInt(2000) % (2000 - 500 + 1) + 500
    }

    // onPlay fires when a player resumes. onSelect and onDisSelect report the position and the
    // selected count after each change.
    interface OnItemSelectListener {
        fun onPlay(currentJzvdStd: JzvdStd)
        fun onSelect(position: Int, count: Int)
        fun onDisSelect(position: Int, count: Int)
    }

    companion object
}
