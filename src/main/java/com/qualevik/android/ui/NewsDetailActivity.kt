/*
 * Shows one news item, chosen by infoId and categoryId, as either a text page or a video page,
 * with a timeline grid, a paged comment list, follow, like, share and comment actions, and a
 * floating reading-progress view that requests a reward when it finishes. initView builds the
 * adapters first and then starts the detail and comment requests. Their responses fill shared
 * lists that the adapters read directly. Scroll and touch listeners keep commentPosition and
 * currentLookPosition up to date for the comment button. initVideo installs myTouchListener, which
 * dispatchTouchEvent consults first, so a vertical drag or fling resizes the player between
 * minVideoHeight and twice that.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.Scroller

import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActNewsDetailBinding
import com.qualevik.android.databinding.ItemTimeLineBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.adapter.CommentAdapter
import com.qualevik.android.ui.bean.BaseBean
import com.qualevik.android.ui.bean.Comment
import com.qualevik.android.ui.bean.CommentBean
import com.qualevik.android.ui.bean.NewsDetailBean
import com.qualevik.android.ui.bean.NewsDetailTimeLineBean
import com.qualevik.android.ui.bean.RefreshEvent
import com.qualevik.android.ui.bean.VideoInfo
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.AuthUtil
import com.qualevik.android.util.DeviceUtils
import com.qualevik.android.util.DialogUtil
import com.qualevik.android.util.JZMediaIjk
import com.qualevik.android.util.MMKVUtil
import com.qualevik.android.util.OneKeyLoginUtil
import com.qualevik.android.util.ToastUtils
import com.qualevik.android.util.UIUtil
import com.qualevik.android.util.VideoUtil
import com.qualevik.android.widget.CusNestedScrollView
import com.qualevik.android.widget.FloatDragView

import java.util.ArrayList
import java.util.Random
import java.util.TimeZone
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.HttpException

@Route(path = AppBridge.NewsDetailActivity)
class NewsDetailActivity : BaseActivity(R.layout.act_news_detail) {
    val binding: ActNewsDetailBinding by viewBinding(ActNewsDetailBinding::bind)

    //详情
    @JvmField
    var infoId = ""
    /**
     * infoId and categoryId start empty and are sent with every detail, timeline, comment, follow
     * and like request below.
     */
    @JvmField
    var categoryId = ""
    /**
     * The timeline adapter. It is created in initTimeList and holds the same arrayTimeLine
     * instance, so refilling that list and calling notifyDataSetChanged redraws the grid.
     */
    private var adapter: HotAdapter? = null
    /**
     * Holds arrayComment by reference. getCommentList changes that list in place and then notifies
     * this adapter.
     */
    private var adapterComment: CommentAdapter? = null
    /**
     * Cleared and refilled only by a non-empty timeline response.
     */
    private val arrayTimeLine = ArrayList<NewsDetailTimeLineBean>()
    /**
     * A refresh replaces the contents, and a load-more appends to them.
     */
    private val arrayComment = ArrayList<Comment>()
    /**
     * The 1-based comment page. getCommentList moves it before each request and steps it back when
     * a load-more fails.
     */
    private var page = 1

    //视频播放View
    var showTop = true
    /**
     * When true, a back press is first offered to the player, and it stops there if the player
     * returns true.
     */
    var isVideo = false
    /**
     * yStart is set on ACTION_DOWN in the scroll view and yEnd on each move. Their difference
     * decides isMove.
     */
    var yStart = 0f
    var yEnd = 0f
    /**
     * Records the raw y of the latest ACTION_DOWN seen by the video touch listener.
     */
    var lastTouchY = 0f
    private var lastDistanceY = 0
    /**
     * True while the finger has moved down since its press in the scroll view. Only then does
     * onScrollChanged update currentLookPosition, and the comment button clears it before its own
     * smooth scroll.
     */
    var isMove = false
    /**
     * The video touch handler does nothing when videoHeight < videoWidth. With both at 0 the check
     * passes, so resizing stays active.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Created on the first touch event that reaches myTouchListener. Its null check also guards
     * the one-time read of mScroller, touch slop and fling velocities.
     */
    var mVelocityTracker: VelocityTracker? = null
    var mScroller: Scroller? = null
    var myTouchListener: MyTouchListener? = null
    var mLastTouchX = 0f
    var mLastTouchY = 0f
    /**
     * Start point of the current gesture, as a centroid of the pointers. Pointer changes shift
     * mTouchY so that yDiff is measured from a consistent origin.
     */
    var mTouchX = 0f
    var mTouchY = 0f
    /**
     * Fling thresholds from ViewConfiguration. mCurrentVelocity is the y velocity, in pixels per
     * second, measured on ACTION_UP.
     */
    var mMinimumVelocity: Int = 0
    var mMaximumVelocity: Int = 0
    var mCurrentVelocity: Int = 0
    /**
     * Set once a vertical move passes the slop. changeVideoHeight overwrites it with whether the
     * height is still strictly between its bounds.
     */
    var mIsBeingDragged = false
    var mTouchSlop = 0
    /**
     * The running fling animation. A new ACTION_DOWN or a new fling cancels it first.
     */
    private var valueAnimator: ValueAnimator? = null
    /**
     * Assigned at the end of initView. The player height is clamped to minVideoHeight..2 ×
     * minVideoHeight by both the drag path and the fling path.
     */
    private var minVideoHeight = 0
    /**
     * The part of the gesture's dy already added to the player height. It is reset to 0 on
     * ACTION_UP and ACTION_CANCEL.
     */
    private var lastAppliedDy = 0f
    /**
     * Comment total from the last comment response, or 0 when that response had none. At 0 the
     * comment button also opens the input box.
     */
    var commentCount: Int = 0
    /**
     * Sent with postComment.
     */
    internal var authId = ""
    /**
     * Kept by the player's full-screen listener. While true, the touch handler returns false and
     * leaves every event to normal dispatch.
     */
    private var isVideoFullScreen = false

    /**
     * Y offset of the comment area within the scrolled content, from initCommentLocation. It is
     * the target of slideToComment.
     */
    var commentPosition = 0//评论的初始位置
    /**
     * Last scroll offset recorded while reading. The comment button returns to it, and tracking
     * stops once it reaches commentPosition.
     */
    var currentLookPosition = 0

    //分享
    internal var shareType = 1
    /**
     * The share fields are passed unchanged to the share popups, and shareType picks which popup
     * is used.
     */
    internal var title = ""
    internal var intro = ""
    internal var firstImgUrl = ""
    internal var inviteUrl = ""

    private var ANIM_SPLIT_TIME = 1500

    //下面的选项卡是否已关注
    internal var followHot = false

    /**
     * shareType compares against these values. SHARE_TYPE_VIDEO and any other value fall to the
     * bottom popup.
     */
    internal val SHARE_TYPE_TXT = 1
    internal val SHARE_TYPE_IMG = 2
    internal val SHARE_TYPE_VIDEO = 3
    internal val TYPE_VIDEO = "2"
    private val TYPE_TEXT = "0"
    private val TYPE_IMG = "1"
    /**
     * Passed to UIUtil.getRealSize to get minVideoHeight.
     */
    val DEFAULT_VIDEO_HEIGHT = 420f
    @JvmField
    var currentProgress = 0L
    /**
     * When true, HotAdapter keeps each row's isSelf from the data instead of recomputing it from
     * infoId.
     */
    @JvmField
    var fromHome = false
    override fun useEvent(): Boolean {
        return true
    }

    override fun getToolBar(): Any? {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Progress is saved before the player pauses. saveProgress also pauses floatDragView before it
     * reads the progress value.
     */
    override fun onPause() {
        super.onPause()
        saveProgress()
        binding.jzVideo.goOnPlayOnPause()

    }

    override fun onResume() {
        super.onResume()
        binding.jzVideo.goOnPlayOnResume()
    }

    override fun onBackPressed() {
        if (isVideo) {
            if (binding.jzVideo.backPress()) {
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * The adapters are attached before loadDetail and getCommentList send their requests, so a
     * response always finds its list and adapter in place.
     */
    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivVideoBack.setOnClickListener {
            finish()
        }
        // Runs on every layout pass and sets the scroll layer's bottom margin to the current
        // height of the bottom bar, so content is not hidden behind it.
        binding.layerScroll.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val params = binding.layerScroll.layoutParams as RelativeLayout.LayoutParams
                params.bottomMargin = binding.layerBottom.height
            }
        })
        UIUtil.setViewSize(binding.jzVideo, 0, 420)
        //点击已关注
        binding.txtFollowHot.setOnClickListener {
            // Both follow buttons share this toggle. Not logged in leads to login. Otherwise the
            // current followHot value picks cancel or add, and a successful call reloads the
            // detail.
            if (!AuthUtil.hasLogin()) {
                OneKeyLoginUtil.getInstance().login(this)
                return@setOnClickListener
            }
            if (followHot) {
                cancelFollowHot()
            } else {
                followHot()
            }
        }
        binding.txtFollowHotVideo.setOnClickListener {
            if (!AuthUtil.hasLogin()) {
                OneKeyLoginUtil.getInstance().login(this)
                return@setOnClickListener
            }
            if (followHot) {
                cancelFollowHot()
            } else {
                followHot()
            }
        }

        binding.ivLike.setOnClickListener { like() }
        // Tapping the content area of the input panel closes it and hides the keyboard.
        binding.layerSendComment.layerContent.setOnClickListener {
            if (!AuthUtil.hasLogin()) {
                OneKeyLoginUtil.getInstance().login(this)
                return@setOnClickListener
            }
            showCommentView(false)
        }
        binding.ivComment.setOnClickListener {
            if (!AuthUtil.hasLogin()) {
                OneKeyLoginUtil.getInstance().login(this)
                return@setOnClickListener
            }
            // commentsWithinScreen is true when the comment area starts within one screen height of
            // the saved reading position. In that case the button returns to the reading position
            // instead of jumping to the comments.
            val commentsWithinScreen = commentPosition - currentLookPosition < DeviceUtils.getScreenHeight(
                this@NewsDetailActivity
            )
            // Example: commentPosition 3000, currentLookPosition 500 and screen height 2000 give
            // 2500, which is not below 2000, so the view jumps to the comments. With
            // commentPosition 2200 the difference is 1700, and the view returns to the reading
            // position instead.
            if (showTop && !commentsWithinScreen) {
                slideToComment()
                showTop = false
            } else {
                if (currentLookPosition > 0) {
                    slideToDetail(currentLookPosition)
                } else {
                    slideToDetail(0)
                }
                showTop = true
            }
            // Cleared so that the programmatic smooth scroll does not overwrite
            // currentLookPosition in onScrollChanged.
            isMove = false
            // When the view has just moved to an empty comment area, the input box opens right
            // away.
            if (commentCount <= 0 && !showTop) {
                showCommentView(true)
            }
        }
        binding.etComment.setOnClickListener {
            if (!AuthUtil.hasLogin()) {
                OneKeyLoginUtil.getInstance().login(this)
                return@setOnClickListener
            }
            showCommentView(true)
        }
        binding.layerSendComment.txtSend.setOnClickListener {
            sendComment()
        }

        //分享
        binding.ivShare.setOnClickListener {
            // Types 1 and 2 both use the detail popup, with the flag true only for text. Every
            // other type uses the bottom popup, which gets only inviteUrl.
            if (shareType == SHARE_TYPE_TXT) {
                DialogUtil.showShareDetailPop(
                    this,
                    true,
                    title,
                    intro,
                    firstImgUrl,
                    inviteUrl
                )
            } else if (shareType == SHARE_TYPE_IMG) {
                DialogUtil.showShareDetailPop(
                    this,
                    false,
                    title,
                    intro,
                    firstImgUrl,
                    inviteUrl
                )
            } else {
                DialogUtil.showShareBottomPop(this, inviteUrl)
            }
        }
        initTimeList()
        initCommentList()
        loadDetail()
        getCommentList(false)
        initDragView()

        initScrollListener()
        // Computed after the detail request is sent, from the same 420 baseline used for the
        // player size at the top of this method.
        minVideoHeight = UIUtil.getRealSize(DEFAULT_VIDEO_HEIGHT).toInt()
    }

    private fun initScrollListener() {
        binding.layerScroll.setCOnScrollChanged(object : CusNestedScrollView.COnScrollChanged {
            // Any scroll resumes the floating progress view, so it only runs while the page is
            // being read.
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                resumeRedBag()
                lastDistanceY = oldl
                Log.d("look ", "$t, oldt = $oldt")
                // Once the recorded reading position reaches the comment area, it is frozen.
                if (currentLookPosition >= commentPosition) return
                if (isMove) {
                    currentLookPosition = t
                }
            }

        })
        // Returns false, so the scroll view still scrolls. The listener only watches the direction
        // of the finger relative to the press point.
        binding.layerScroll.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> yStart = event.y
                    MotionEvent.ACTION_MOVE -> {
                        yEnd = event.y
                        if (yEnd - yStart > 0) {
                            isMove = true
                        } else {
                            isMove = false
                        }
                    }
                }
                return false
            }
        })
    }

    private fun slideToDetail(position: Int) {
        binding.layerScroll.smoothScrollTo(0, position)
    }

    private fun slideToComment() {
        binding.layerScroll.smoothScrollTo(0, commentPosition)
    }

    /**
     * 记录评论区在滚动内容中的纵向位置
     */
    internal fun initCommentLocation() {
        // Both locations are in window coordinates. Their difference is the comment area's visible
        // offset inside the scroll view, and adding scrollY turns it into a content offset.
        // Example: comment top at 1800, scroll view top at 200 and scrollY 500 give 2100. The
        // result is only meaningful after layout.
        val array = intArrayOf(0, 0)
        binding.layerComment.getLocationInWindow(array)
        val scrollArray = intArrayOf(0, 0)
        binding.layerScroll.getLocationInWindow(scrollArray)
        // Y within the scrolled content, compared against scroll offsets and also used as the
        // scroll target.
        commentPosition = array[1] - scrollArray[1] + binding.layerScroll.scrollY
    }

    override fun onDestroy() {
        // Released before super, while the binding can still be read.
        binding.jzVideo.releaseAllVideos()
        super.onDestroy()
        // Only present when initDragView created one.
        floatDragView?.onDestroy()
    }

    /**
     * showVideo and showTxt switch the same ten views in opposite directions, so the video header
     * and the text header are never shown together.
     */
    internal fun showVideo() {
        binding.jzVideo.visibility = View.VISIBLE
        binding.ivVideoBack.visibility = View.VISIBLE
        binding.layerVideoDesc.visibility = View.VISIBLE
        binding.layerTopTxt.visibility = View.GONE
        binding.txtTitle.visibility = View.GONE
        binding.layerTime.visibility = View.GONE
        binding.txtTitleIntro.visibility = View.GONE
        binding.txtHotIntro.visibility = View.GONE
        binding.txtTitleDetail.visibility = View.GONE
        binding.webDetail.visibility = View.GONE
    }

    internal fun showTxt() {
        binding.jzVideo.visibility = View.GONE
        binding.ivVideoBack.visibility = View.GONE
        binding.layerVideoDesc.visibility = View.GONE
        binding.layerTopTxt.visibility = View.VISIBLE
        binding.txtTitle.visibility = View.VISIBLE
        binding.layerTime.visibility = View.VISIBLE
        binding.txtTitleIntro.visibility = View.VISIBLE
        binding.txtHotIntro.visibility = View.VISIBLE
        binding.txtTitleDetail.visibility = View.VISIBLE
        binding.webDetail.visibility = View.VISIBLE
    }

    //加载详情
    private fun loadDetail() {
        // The result is handled by LoadDetailCallback with this activity. The request is sent
        // again after follow, unfollow, like and a login event.
        showLoadingDialog2()
        Api.getInfoDetail(infoId, categoryId).subscribe(LoadDetailCallback(this))
    }

    private fun getRandomCount(): Int {
        // nextInt(2000) gives 0..1999, and % 1501 folds that to 0..1500, so the result is
        // 500..2000. Example: 1600 % 1501 = 99, which gives 599. The number is picked again on
        // every call.
        return 500 + Random().nextInt(2000) % 1501
    }

    /**
     * 请求详情后的数据初始化
     */
    internal fun initVideo(data: NewsDetailBean) {
        binding.txtTitleVideo.text = data.title//标题
        binding.txtTimeVideo.text = data.created_time//时间
        binding.txtPlayCount.text = getString(
            R.string.txt_play_count,
            getRandomCount().toString()
        )//播放量
        binding.txtFollowNumVideo.text =
            getString(R.string.lat_followed, data.collect_count)//关注的数量
        // Only reflects followHot as it stands when this method runs. The two follow buttons are
        // toggled from that same flag.
        if (followHot) {
            binding.txtFollowHotVideo.setText(R.string.txt_had_follow_hot)
            binding.txtFollowHotVideo.isSelected = true
        } else {
            binding.txtFollowHotVideo.setText(R.string.txt_follow_hot)
            binding.txtFollowHotVideo.isSelected = false
        }

        binding.txtSourceVideo.text = data.from//来源

        //加载视频
        val url = data.video?.url
        // A reload after follow or like goes on with the video that is playing or paused.
        val playerState = binding.jzVideo.state
        if (playerState != Jzvd.STATE_PLAYING && playerState != Jzvd.STATE_PAUSE) setVideo(binding.jzVideo, url ?: "")
        // The loading image shows until VideoUtil reports the first frame of the same URL, which
        // then replaces it.
        binding.jzVideo.posterImageView.setImageResource(R.mipmap.img_bg_video_loading)
        VideoUtil(object : VideoUtil.OnVideoInfoListener {
            override fun onVideoInfo(info: VideoInfo) {
                binding.jzVideo.posterImageView.setImageBitmap(info.bitmapFrameFirst)
            }
        }).getVideoInfo(data.video?.url)
        // The full-screen flag makes the touch handler step aside while the player fills the
        // screen.
        binding.jzVideo.setOnFullScreenListener(object : Jzvd.OnFullScreenListener {
            override fun onInFullScreen() {
                isVideoFullScreen = true
            }

            override fun onOutFullscreen() {
                isVideoFullScreen = false
            }
        })
        // Every call replaces the listener, but the tracker, scroller and gesture fields are kept,
        // because they live on the activity.
        myTouchListener = object : MyTouchListener {
            override fun onTouch(ev: MotionEvent?): Boolean {
                if (videoHeight < videoWidth) return false
                if (isVideoFullScreen) return false
                if (mVelocityTracker == null) {
                    val configuration = ViewConfiguration.get(this@NewsDetailActivity)
                    mScroller = Scroller(this@NewsDetailActivity);
                    // 获取VelocityTracker实例
                    mVelocityTracker = VelocityTracker.obtain();
                    // 获取最小移动距离,用于判断用户意图是否为滑动
                    mTouchSlop = configuration.scaledTouchSlop;
                    // 获取允许执行fling手势动作的最小速度值,手指抬起时触发
                    mMinimumVelocity = configuration.scaledMinimumFlingVelocity;
                    // 获取允许执行fling手势动作的最大速度值
                    mMaximumVelocity = configuration.scaledMaximumFlingVelocity;
                }
                val actionMasked = ev?.actionMasked
                // For ACTION_POINTER_UP the lifting pointer is left out of the centroid, so the
                // touch point does not jump toward a finger that is leaving.
                val isPointUp = actionMasked?.equals(MotionEvent.ACTION_POINTER_UP) == true;
//                使用int保存两个nullable的值，并将null值表示为-1值。
                var skipIndex = -1;
                if (isPointUp) {
                    skipIndex = ev?.actionIndex ?: -1;
                }
                // 将多点触控并行处理当做一次单点触摸事件在处理（仅在操作方向一致的时候有效）
                // 计算所有触摸点（除up主动抬起的点）的中心点作为唯一的触摸点，事件在无值UI容器中冒泡传递时就不会出现多触摸点滑动操作。
                // 使用多点触控中上次的中心点和当前手势变化方向和距离变化，
                // 来“模拟”底层View处理了(滑动)操作原理。(和NestedScrollingParent类似)
                var sumX = 0f
                var sumY = 0f
                var count = ev?.pointerCount ?: 0;
                for (i in 0 until count) {
                    // 跳过处于up状态的触摸点
                    if (skipIndex == i) {
                        continue
                    }

                    sumX += (ev?.getX(i)?.toInt() ?: 0).toFloat();
                    sumY += (ev?.getY(i)?.toInt() ?: 0).toFloat();
                }

                // Pointer count minus the skipped one, so the divide uses only the pointers that
                // were summed.
                if (isPointUp) {
                    // 被跳过的触摸点up抬起（为divide除法计算准备）
                    count--
                }

                val x = sumX / count;
                val y = sumY / count;
                if ((actionMasked?.equals(
                        MotionEvent.ACTION_POINTER_UP
                    ) == true || actionMasked?.equals(
                        MotionEvent.ACTION_POINTER_DOWN
                    ) == true)
                    && mIsBeingDragged
                ) {
                    // 计算并补偿当多触摸点活动时，由多个触摸点的中心点变动，所产生的起始点变化
                    // 目的是为了将操作链条按“滑动屏幕”逻辑作为起点
                    // 如，有2个手指在上下滑动无值UI容器，经过ACTION_DOWN、ACTION_MOVE此类手势过程，
                    // 使用getY获得到的屏幕坐标点是起点是同一个
                    // 但若再有一个手指再按下屏幕，此时原先的2个手指中心点就发生了变化，需要将这个变化补偿到滑动操作记录上。
                    mTouchY += (y - mLastTouchY);
                }
                mLastTouchX = x;
                mLastTouchY = y;
                // This matches on ev.action, not actionMasked. Pointer-down and pointer-up events
                // therefore match no branch and end in return false, after the compensation above.
                when (ev?.action) {
                    // A new press stops any running fling, so the finger takes over the height at
                    // once.
                    MotionEvent.ACTION_DOWN -> {
                        mVelocityTracker?.addMovement(ev);
                        lastTouchY = ev?.y ?: 0f;
                        mTouchX = x;
                        mTouchY = y;
                        mIsBeingDragged = false;
                        if (valueAnimator != null) {
                            valueAnimator?.cancel()
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        mVelocityTracker?.addMovement(ev)

                        val xDiff = x - mTouchX
                        val yDiff = y - mTouchY
                        // Example with a slop of 24: yDiff 10 is ignored, and xDiff 40 with yDiff
                        // 30 is treated as horizontal and ignored. Both return false, so the event
                        // goes on to normal dispatch.
                        if (Math.abs(yDiff) < mTouchSlop || Math.abs(xDiff) > Math.abs(yDiff)) {
                            return false
                        }
                        mIsBeingDragged = true;
                        // The result decides whether dispatchTouchEvent swallows the move or
                        // passes it on to the scroll view.
                        return changeVideoHeight(yDiff)
                    }
                    MotionEvent.ACTION_UP -> {
                        mVelocityTracker?.addMovement(ev);
                        // 计算当前速度
                        mVelocityTracker?.computeCurrentVelocity(1000, mMaximumVelocity.toFloat());
                        mCurrentVelocity = mVelocityTracker?.getYVelocity()?.toInt() ?: 0
                        startFlingIfNeed(0f);
                        lastAppliedDy = 0f
                        // An up that ends a drag is consumed, so it does not reach the views
                        // underneath as a tap.
                        if (mIsBeingDragged) {
                            return true;
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        mVelocityTracker?.clear();
                        lastAppliedDy = 0f
                        mIsBeingDragged = false;
                    }

                }
                return false;
            }

        }
    }

    /**
     * The player's callbacks start, pause and resume floatDragView, so the progress view follows
     * playback. The listener is set before startVideo so the first start is reported.
     */
    private fun setVideo(jzvdStd: JzvdStd, url: String) {
        jzvdStd.setUp(url, "")
        jzvdStd.setMediaInterface(JZMediaIjk::class.java)
        jzvdStd.setOnPlayListener(object : JzvdStd.OnPlayListener {
            override fun onStart() {
                floatDragView?.start()
            }

            override fun onPause() {
                floatDragView?.pause()
            }

            override fun onResume() {
                floatDragView?.resume()
            }

            override fun onStop() {
                floatDragView?.pause()
            }
        })
        jzvdStd.startVideo()
    }

    /**
     * 获取时间轴数据
     */
    internal fun getTimeLine(hotWordsId: String) {
        // A null result leaves the timeline as it was. An empty list, a failure or an error hides
        // the timeline section.
        Api.getInfoDetailTimeList(infoId, categoryId, hotWordsId)
            .subscribe(object : BaseSubscribe<ArrayList<NewsDetailTimeLineBean>>() {
                override fun onSuccess(data: ArrayList<NewsDetailTimeLineBean>?) {
                    if (data != null) {
                        if (data.size <= 0) {
                            binding.layerHotTimeLine.visibility = View.GONE
                            return
                        }
                        binding.layerHotTimeLine.visibility = View.VISIBLE
                        arrayTimeLine.clear()
                        arrayTimeLine.addAll(data)
                        adapter?.notifyDataSetChanged()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.layerHotTimeLine.visibility = View.GONE
                }

                override fun onFailure(msg: String?, code: Int) {
                    super.onFailure(msg, code)
                    binding.layerHotTimeLine.visibility = View.GONE
                }
            })
    }

    /**
     * 获取评论列表
     * @param isLoadMore 是否是加载更多
     */
    private fun getCommentList(isLoadMore: Boolean) {
        // A refresh restarts at page 1. Load-more advances the page before the request is sent,
        // and a failed load-more steps it back.
        if (!isLoadMore) {
            page = 1
        } else {
            page++
        }
        Api.getInfoDetailComment(infoId, categoryId, page)
            .subscribe(object : BaseSubscribe<CommentBean>() {
                // Both refresh and load-more indicators are finished on every outcome, whichever
                // one started the request.
                override fun onSuccess(data: CommentBean?) {
                    binding.layerSmartRefresh.finishRefresh()
                    binding.layerSmartRefresh.finishLoadMore()
                    val commentsCount = data?.commentsCount
                    val likeCount = data?.likesCount
                    val shareCount = data?.sharesCount
                    // A missing count is stored as 0. The count views are only updated when the
                    // response has a value, while like and share show 0 when theirs is missing.
                    commentCount = commentsCount ?: 0//评论数量
                    if (commentsCount != null) {
                        if (commentsCount > 0) {
                            binding.txtNumComment.visibility = View.VISIBLE
                        } else binding.txtNumComment.visibility = View.GONE
                        binding.txtComment.text =
                            getString(
                                R.string.txt_num_comment,
                                commentsCount.toString()
                            )
                        //底部评论数量
                        binding.txtNumComment.text = commentsCount.toString()
                    }
                    //底部喜欢数量
                    binding.txtLike.text =
                        getString(
                            R.string.txt_num_like,
                            (likeCount ?: 0).toString()
                        )
                    //底部分享数量
                    binding.txtShare.text =
                        getString(
                            R.string.txt_num_share,
                            (shareCount ?: 0).toString()
                        )
                    // A refresh clears the list even when data is null, which leaves it empty.
                    if (!isLoadMore) arrayComment.clear()
                    if (data != null) {
                        arrayComment.addAll(data.commentslist)
                        adapterComment?.notifyDataSetChanged()
                    }
                }

                override fun onFailure(msg: String?, code: Int) {
                    super.onFailure(msg, code)
                    // Undoes the page++ done before this load-more, so the next load-more asks for
                    // the same page again.
                    if (isLoadMore) page--
                    binding.layerSmartRefresh.finishRefresh()
                    binding.layerSmartRefresh.finishLoadMore()
                    ToastUtils.showToast(this@NewsDetailActivity, msg)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (isLoadMore) page--
                    binding.layerSmartRefresh.finishRefresh()
                    binding.layerSmartRefresh.finishLoadMore()
                }
            })
    }

    /**
     * 添加收藏
     */
    private fun followHot() {
        // A successful follow reloads the detail and posts a task refresh. Unfollow below only
        // reloads.
        Api.postAddCollection(infoId).subscribe(object : BaseSubscribe<BaseBean>() {
            override fun onSuccess(data: BaseBean?) {
                ToastUtils.showToast(this@NewsDetailActivity, data?.message)
                loadDetail()
                EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_TASK))
            }

            override fun onFailure(msg: String?, code: Int) {
                super.onFailure(msg, code)
                ToastUtils.showToast(this@NewsDetailActivity, msg)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // HTTP errors get no toast here. Any other error shows the generic network
                // message.
                if (e !is HttpException) ToastUtils.showToast(this@NewsDetailActivity, getString(R.string.tip_net_error))
            }
        })
    }

    /**
     * 取消收藏
     */
    private fun cancelFollowHot() {
        Api.postCancelCollection(infoId).subscribe(object : BaseSubscribe<BaseBean>() {
            override fun onSuccess(data: BaseBean?) {
                ToastUtils.showToast(this@NewsDetailActivity, data?.message)
                loadDetail()
            }

            override fun onFailure(msg: String?, code: Int) {
                super.onFailure(msg, code)
                ToastUtils.showToast(this@NewsDetailActivity, msg)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                if (e !is HttpException) ToastUtils.showToast(this@NewsDetailActivity, getString(R.string.tip_net_error))
            }
        })
    }

    /**
     * 点赞
     */
    private fun like() {
        if (!AuthUtil.hasLogin()) {
            OneKeyLoginUtil.getInstance().login(this)
            return
        }
        // The loading dialog opened here is dismissed on success, failure and error alike.
        showLoadingDialog()
        Api.postAddLike(infoId).subscribe(object : BaseSubscribe<BaseBean>() {
            override fun onSuccess(data: BaseBean?) {
                dismissLoadingDialog()
                ToastUtils.showToast(this@NewsDetailActivity, data?.message)
                EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_TASK))
                loadDetail()
                //显示已点赞图标
                binding.ivLike.setImageResource(R.drawable.icon_dianzan_select)
            }

            override fun onFailure(msg: String?, code: Int) {
                super.onFailure(msg, code)
                dismissLoadingDialog()
                ToastUtils.showToast(this@NewsDetailActivity, msg)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                dismissLoadingDialog()
                if (e !is HttpException) ToastUtils.showToast(this@NewsDetailActivity, getString(R.string.tip_net_error))
            }
        })
    }

    /**
     * 发送评论
     */
    private fun sendComment() {
        // Login is not checked here, because the send panel is only made visible by
        // showCommentView(true), and every caller of that checks login first.
        val content = binding.layerSendComment.etCommentContent.text.toString()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, getString(R.string.toast_comment))
            return
        }
        Api.postComment(infoId, authId, content).subscribe(object : BaseSubscribe<BaseBean>() {
            override fun onSuccess(data: BaseBean?) {
                ToastUtils.showToast(this@NewsDetailActivity, data?.message)
                // Reloads from page 1 so the new comment shows, then empties the input. Failures
                // fall to BaseSubscribe's defaults.
                getCommentList(false)
                binding.layerSendComment.etCommentContent.setText("")
                EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_TASK))
            }
        })
    }

    private fun reward() {
        // Called only from the floating view's finish listener in initDragView.
        Api.postWatchNewsReward().subscribe(object : BaseSubscribe<BaseBean>() {
            override fun onSuccess(data: BaseBean?) {
                ToastUtils.showToast(this@NewsDetailActivity, data?.message)
                EventBus.getDefault().post(RefreshEvent(RefreshEvent.REFRESH_TASK))
            }
        })
    }

    /**
     * 时间轴
     */
    private fun initTimeList() {
        // infoId and fromHome are copied into the adapter before it is attached, because getView
        // reads them to mark the current item.
        adapter = HotAdapter(this, arrayTimeLine, categoryId)
        adapter?.infoId = infoId
        adapter?.fromHome = fromHome
        binding.gridTimeLine.adapter = adapter
    }

    /**
     * Draws timeline rows. Each call to getView inflates a new row without using convertView. Rows
     * that match the current item are red, and the row after the first such row gets a red top
     * line.
     */
    class HotAdapter(
        var context: NewsDetailActivity,
        var timeLines: ArrayList<NewsDetailTimeLineBean>,
        var categoryId: String
    ) : BaseAdapter() {
        private val layoutInflaterF: LayoutInflater = LayoutInflater.from(context)
        var infoId = ""
        var fromHome = false
        /**
         * Set once, to the position after the first isSelf row drawn, and never reset afterwards.
         * Example: if the first drawn self row is 2, then row 3's top line is red.
         */
        var nextTopLinePosition = -1//下一个被选中的位置
        override fun getCount(): Int {
            return timeLines.size
        }

        override fun getItem(position: Int): Any {
            return timeLines[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val binding = ItemTimeLineBinding.inflate(layoutInflaterF)
            val timeLineBean = timeLines[position]
            if (!fromHome) {
                // Outside the home flow, a row counts as the current item only when its info_id
                // equals the adapter's infoId.
                timeLineBean.isSelf = infoId == timeLineBean.info_id
            }
            if (timeLineBean.isSelf) {
                if (nextTopLinePosition == -1) nextTopLinePosition = position + 1
                binding.ivDot.setBackgroundResource(R.drawable.bg_dot_red)
                binding.txtTime.setTextColor(context.resources.getColor(R.color.red_ff2))
                binding.txtTitle.setTextColor(context.resources.getColor(R.color.red_ff2))
                binding.ivBottomLine.setBackgroundResource(R.drawable.bg_divider_v_red_1)
            } else {
                binding.ivDot.setBackgroundResource(R.drawable.bg_dot_gray)
                binding.txtTime.setTextColor(context.resources.getColor(R.color.gray_7c))
                binding.txtTitle.setTextColor(context.resources.getColor(R.color.gray_7c))
                binding.ivBottomLine.setBackgroundResource(R.drawable.bg_divider_v_bd_1)
                if (nextTopLinePosition == position)
                    binding.ivTopLine.setBackgroundResource(R.drawable.bg_divider_v_red_1)
                else binding.ivTopLine.setBackgroundResource(R.drawable.bg_divider_v_bd_1)
            }
            // The last row has no bottom line, so the timeline ends at the final dot.
            if (position == timeLines.size - 1) {
                binding.ivBottomLine.visibility = View.GONE
            } else {
                binding.ivBottomLine.visibility = View.VISIBLE
            }
            binding.txtTime.text = timeLineBean.time
            binding.txtTitle.text = timeLineBean.sub_title
            // A tap opens another detail page through AppBridge, with that row's info_id and the
            // adapter's categoryId.
            binding.root.setOnClickListener {
                AppBridge.openPage(
                    "/page/index/news_detail",
                    timeLineBean.info_id,
                    categoryId
                )
            }
            return binding.root
        }

    }

    private fun initCommentList() {
        // Nested scrolling is off because the list sits inside the outer scroll layer.
        binding.recComment.isNestedScrollingEnabled = false
        binding.layerSmartRefresh.setOnRefreshListener { getCommentList(false) }
        binding.layerSmartRefresh.setOnLoadMoreListener { getCommentList(true) }

        adapterComment = CommentAdapter(this, arrayComment)
        binding.recComment.layoutManager = LinearLayoutManager(this)
        binding.recComment.adapter = adapterComment
        // Starts the refresh indicator. The refresh listener set above reloads page 1 through
        // getCommentList(false).
        binding.layerSmartRefresh.autoRefresh()
    }

    internal fun showContent(contents: String) {
        binding.webDetail.isHorizontalScrollBarEnabled = false//水平不显示
        binding.webDetail.isVerticalScrollBarEnabled = false; //垂直不显示
        if (!contents.contains("<html>")) {
        }
        // The string is loaded as UTF-8 HTML with a null base URL.
        binding.webDetail.loadDataWithBaseURL(null, contents, "text/html", "UTF-8", null)
    }

    interface MyTouchListener {
        /**
         * Returning true means the event is consumed and is not dispatched further.
         */
        fun onTouch(ev: MotionEvent?): Boolean
    }

    /**
     * 先交给myTouchListener处理，被消费时不再继续分发
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (myTouchListener != null) {
            if (myTouchListener?.onTouch(ev) ?: false) {
                return true
            } else {
                super.dispatchTouchEvent(ev)
            }
        } else super.dispatchTouchEvent(ev)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent) {
        // Only a login refresh reloads the detail here.
        if (event.refreshTarget == RefreshEvent.REFRESH_LOGIN) {
            loadDetail()
        }
    }

    private fun showCommentView(show: Boolean) {
        // Opening the panel focuses the input and shows the keyboard. Closing it hides the
        // keyboard before the panel is removed.
        if (show) {
            binding.layerSendComment.root.visibility = View.VISIBLE
            binding.layerSendComment.etCommentContent.requestFocus()
            DeviceUtils.showSoftKeyboard(this, binding.layerSendComment.etCommentContent)
        } else {
            DeviceUtils.hideSoftKeyboard(this, binding.layerSendComment.etCommentContent)
            binding.layerSendComment.etCommentContent.clearFocus()
            binding.layerSendComment.root.visibility = View.GONE
        }
    }

    /**
     * Returns capture group 1 of the first match. It returns "" when either argument is null, when
     * nothing matches, or when compiling or grouping throws.
     */
    fun getFirstMatchGroup(regex: String?, input: String?): String {
        if (regex == null || input == null) {
            return ""
        }
        return try {
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(input)
            if (matcher.find()) {
                matcher.group(1).toString()
            } else ""
        } catch (e: Exception) {
            ""
        }
    }

    private fun initDragView() {
        // Progress is 200 when the task is finished, and otherwise the value saved for this
        // infoId.
        val isFinish = MMKVUtil.isInformationTaskFinish()
        val maxCount = MMKVUtil.getInformationCount()
        val finishToday = isFinishToday(MMKVUtil.getRedBagTxtProgressTime(infoId))
        var progress = if (isFinish) 200L else resumeProgress()
        // No view is created for a logged-out user, once the task is finished, or when this item
        // already paid out today.
        if (!AuthUtil.hasLogin() || isFinish || finishToday) {
            return
        }
        // Any previous view is detached and destroyed first, so only one floating view exists at a
        // time.
        if (floatDragView != null) {
            (floatDragView?.parent as ViewGroup).removeView(floatDragView)
            floatDragView?.destory()
        }
        floatDragView = FloatDragView(
            this,
            progress,
            15000
        )
        floatDragView?.setJustOnce(true)
        floatDragView?.show()
        // On finish the view requests the reward, stamps the time for this infoId and marks itself
        // finished. The stamp makes isFinishToday block this item for the rest of the local day.
        floatDragView?.setOnFinishListener(object : FloatDragView.OnFinishListener {
            override fun finish() {
                reward()
                MMKVUtil.saveRedBagTxtProgressTime(infoId, System.currentTimeMillis())
                floatDragView?.setFinish(true)
            }
        })
        floatDragView?.setFinish(isFinish)
        floatDragView?.setMaxCount(maxCount)
    }

    private fun isFinishToday(time: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        // Start of the local day. Example with rawOffset 0 and currentTime 129,600,000: the
        // remainder is 43,200,000, so todayStart is 86,400,000.
        val todayStart = currentTime - (currentTime + TimeZone.getDefault().rawOffset) % DateUtils.DAY_IN_MILLIS

        // A time of 0, meaning nothing was saved, never counts as today.
        return time > todayStart && time > 0
    }

    private fun resumeProgress(): Long {
        return MMKVUtil.getRedBagTxtProgress(infoId)
    }

    /**
     * 保存阅读进度
     */
    private fun saveProgress() {
        // Pauses the view before reading pageProgress, so the value saved is where it stopped. Any
        // exception is only logged.
        try {
            if (floatDragView != null) {
                floatDragView?.pause()
                val progress = floatDragView?.pageProgress
                MMKVUtil.saveRedBagTxtProgress(infoId, progress!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun resumeRedBag() {
        floatDragView?.resume()
    }

    private fun pauseRedBag() {
        floatDragView?.pause()
    }

    /**
     * Stays null unless initDragView gets past its checks, so every use goes through a null-safe
     * call.
     */
    private var floatDragView: FloatDragView? = null

    private fun startFlingIfNeed(velocity: Float) {
        var flingVelocity = velocity
        // A velocity of 0 means the value measured on ACTION_UP is used instead.
        if (flingVelocity == 0f) {
            flingVelocity = mCurrentVelocity.toFloat();
        }
        // Below the minimum fling speed nothing animates, and the height stays where the drag left
        // it.
        if (Math.abs(flingVelocity) > mMinimumVelocity) {

            if (binding.jzVideo.layoutParams == null) return
            val currentHeight = binding.jzVideo.layoutParams.height

            // A positive velocity (finger moving down) expands to 2 × minVideoHeight. A negative
            // one collapses to minVideoHeight. Example with minVideoHeight 600 and a current
            // height of 900: down targets +300, up targets -300.
            val topDiff = (currentHeight - minVideoHeight)

            var bottomDiff = (minVideoHeight * 2 - currentHeight)
            var targetDiff = bottomDiff.toFloat()
            if (flingVelocity < 0f) {
                targetDiff = -topDiff.toFloat()
            }

            if (valueAnimator != null) {
                valueAnimator?.cancel()
            }
            valueAnimator = ValueAnimator.ofFloat(0f, targetDiff)

            // Faster flings run shorter. Example: 5000 px/s gives 400 - 50 = 350 ms.
            valueAnimator?.duration = (400 - Math.abs(flingVelocity) / 100).toLong()
            valueAnimator?.interpolator = DecelerateInterpolator()
            valueAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator?) {
                    val value = animation?.animatedValue as Float
                    // Adds whatever brings the height to currentHeight + value. This stays correct
                    // even when a frame's change was clamped.
                    changeVideoHeightBy(currentHeight + value - binding.jzVideo.layoutParams.height)
                }
            })
            valueAnimator?.start()
        }
    }

    /**
     * dy is the total offset since the gesture's start point, not a per-event delta. Only the part
     * not yet applied (dy - lastAppliedDy) is added. For example, with a height of 500, a
     * previous dy of 10 and a new dy of 30, the height becomes 520.
     */
    private fun changeVideoHeight(dy: Float): Boolean {
        var consume = false
        val params = binding.jzVideo.layoutParams
        if (params != null) {
            // toInt truncates each step toward zero.
            params.height += (dy - lastAppliedDy).toInt()
            // lastAppliedDy must go back to 0 on ACTION_UP and ACTION_CANCEL, or the next
            // gesture's first delta is offset by the old total.
            lastAppliedDy = dy
            // Example with minVideoHeight 600: a raw 580 becomes 600, and a raw 1250 becomes 1200.
            if (params.height < minVideoHeight) {
                params.height = minVideoHeight
            }
            if (params.height > minVideoHeight * 2) {
                params.height = minVideoHeight * 2
            }
            binding.jzVideo.layoutParams = params
            // At either bound the drag is not consumed, so further moves pass through to the
            // scroll view.
            consume = params.height > minVideoHeight && params.height < minVideoHeight * 2
            mIsBeingDragged = consume
            return consume
        } else {
            return false
        }


    }

    /**
     * Each fling frame adds the step from the current height to the animator's height for that
     * frame. The clamps below keep every frame within minVideoHeight..2 × minVideoHeight.
     */
    private fun changeVideoHeightBy(dy: Float) {
        val params = binding.jzVideo.layoutParams
        if (params != null) {
            // Unlike changeVideoHeight, dy here is a per-frame step and not a running total.
            params.height += dy.toInt()
            if (params.height < minVideoHeight) {
                params.height = minVideoHeight
            }
            if (params.height > minVideoHeight * 2) {
                params.height = minVideoHeight * 2
            }
            binding.jzVideo.layoutParams = params
        }
    }
}
