package com.qualevik.android.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.qualevik.android.databinding.LayerFloatBinding

/**
 * Floating reading-reward countdown over an activity's content, which the user can drag.
 *
 * It counts reading time in milliseconds, from progress (time already read) up to totalTime, only
 * while running: start or resume runs it, pause stops it. When the count reaches totalTime the
 * round is over: pageProgress goes back to 0 and OnFinishListener.finish is called. With
 * setJustOnce(true) the view then counts no more; otherwise the next round begins. setFinish(true)
 * stops the count for good and shows the reward animation.
 */
@SuppressLint("ViewConstructor")
class FloatDragView(private val activity: Activity, progress: Long, private val totalTime: Int) :
    FrameLayout(activity) {

    interface OnFinishListener {
        fun finish()
    }

    private val binding = LayerFloatBinding.inflate(LayoutInflater.from(activity), this, true)
    private val timer = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            count()
            if (pageProgress >= totalTime) {
                completeRound()
            } else {
                timer.postDelayed(this, TICK_MS)
            }
        }
    }

    /** Reading time of the current round, in milliseconds. */
    var pageProgress: Long = progress
        private set

    private var running = false
    private var lastTick = 0L
    private var justOnce = false
    private var isFinish = false
    private var maxCount = 0
    private var onFinishListener: OnFinishListener? = null
    private var lastX = 0f
    private var lastY = 0f

    init {
        binding.cpbCountdown.max = totalTime.toLong()
        binding.cpbCountdown.progress = pageProgress
    }

    fun setJustOnce(justOnce: Boolean) {
        this.justOnce = justOnce
    }

    fun setOnFinishListener(listener: OnFinishListener?) {
        onFinishListener = listener
    }

    /**
     * Kept as given; the countdown does not depend on it.
     */
    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    fun setFinish(finish: Boolean) {
        isFinish = finish
        if (finish) {
            pause()
            binding.cpbCountdown.progress = totalTime.toLong()
            binding.lottieDefault.cancelAnimation()
            binding.lottieDefault.visibility = View.GONE
            binding.lottieReward.visibility = View.VISIBLE
            binding.lottieReward.playAnimation()
        } else {
            binding.cpbCountdown.progress = pageProgress
            binding.lottieReward.cancelAnimation()
            binding.lottieReward.visibility = View.GONE
            binding.lottieDefault.visibility = View.VISIBLE
        }
    }

    /** Adds the view at the end of the activity's content area, vertically centred. */
    fun show() {
        val margin = (12 * resources.displayMetrics.density).toInt()
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.CENTER_VERTICAL
        )
        lp.marginEnd = margin
        activity.findViewById<ViewGroup>(android.R.id.content).addView(this, lp)
    }

    fun start() {
        run()
    }

    fun resume() {
        run()
    }

    private fun run() {
        if (isFinish || running) return
        running = true
        lastTick = SystemClock.uptimeMillis()
        timer.postDelayed(tick, TICK_MS)
        binding.lottieDefault.resumeAnimation()
    }

    /** Stops counting; pageProgress then holds all time read so far. */
    fun pause() {
        if (!running) return
        count()
        running = false
        timer.removeCallbacks(tick)
        binding.lottieDefault.pauseAnimation()
    }

    private fun count() {
        val now = SystemClock.uptimeMillis()
        pageProgress += now - lastTick
        lastTick = now
        binding.cpbCountdown.progress = pageProgress
    }

    private fun completeRound() {
        pageProgress = 0
        if (justOnce) {
            running = false
            isFinish = true
            binding.cpbCountdown.progress = totalTime.toLong()
        } else {
            timer.postDelayed(tick, TICK_MS)
        }
        onFinishListener?.finish()
    }

    fun onDestroy() {
        destory()
    }

    /** Stops the countdown and the animations for good. */
    fun destory() {
        running = false
        timer.removeCallbacks(tick)
        binding.lottieDefault.cancelAnimation()
        binding.lottieReward.cancelAnimation()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Follows the finger, kept inside the parent.
                val container = parent as? View ?: return true
                translationX = (translationX + event.rawX - lastX)
                    .coerceIn(-left.toFloat(), (container.width - right).toFloat())
                translationY = (translationY + event.rawY - lastY)
                    .coerceIn(-top.toFloat(), (container.height - bottom).toFloat())
                lastX = event.rawX
                lastY = event.rawY
            }
        }
        return true
    }

    companion object {
        private const val TICK_MS = 100L
    }
}
