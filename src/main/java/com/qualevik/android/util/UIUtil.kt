/*
 * Scales sizes from a 750-unit-wide design to the device's pixel width, using screen width divided
 * by 750 as the factor. setViewSize writes the scaled values into a view's layout params, or waits
 * on a global layout listener if the view has none yet. getRealSize applies the same scaling to a
 * single float.
 */
package com.qualevik.android.util

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import com.qualevik.android.AppApplication

class UIUtil {

    companion object {

        private val TAG = UIUtil::class.simpleName.toString()

        private const val DEFAULT_SCREEN_WIDTH = 750  //根据UED提供的原型图的宽度
        fun setViewSize(view: View, width: Int, height: Int) {
            val resources = AppApplication.getContext().resources
            val disPlayMetrics = resources.displayMetrics
            val screenWidth = disPlayMetrics.widthPixels.toDouble()
            // For a 1080-pixel-wide screen the rate is 1.44, so a design width of 100 becomes 144
            // pixels.
            val rate = screenWidth / DEFAULT_SCREEN_WIDTH.toDouble()
            var realHeight = 0
            var realWidth = 0
            if (width <= 0) {
                realHeight = (height * rate).toInt()
            }
            if (height <= 0) {
                realWidth = (width * rate).toInt()
            }
            Log.d(TAG, "setViewSize: realHeight = " +realHeight + " screenWidth = " + screenWidth + " height = " + height + " rate " + rate)

            // Only positive dimensions are scaled. A zero or negative one stays 0 here, and below
            // its layout param is left unchanged, so width 100 with height 0 sets only the width.
            if (width > 0 && height > 0) {
                realWidth = (width * rate).toInt()
                realHeight = (height * rate).toInt()
            }
            val layoutParams = view.layoutParams
            if (null != layoutParams) {
                if (width > 0) layoutParams.width = realWidth
                if (height > 0) layoutParams.height = realHeight
                view.layoutParams = layoutParams
            } else {
                // Without layout params yet, sizing waits for the first layout pass that has them.
                view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                    override fun onGlobalLayout() {
                        val layoutParams = view.layoutParams
                        if (null != layoutParams) {
                            // Removes itself on the first pass that finds params, so the sizes
                            // captured at call time are applied exactly once.
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            if (width > 0) layoutParams.width = realWidth
                            if (height > 0) layoutParams.height = realHeight
                            view.layoutParams = layoutParams
                        }
                    }
                })
            }
        }


        fun getRealSize(size: Float): Float {
            val resources = AppApplication.getContext().resources
            val disPlayMetrics = resources.displayMetrics
            val screenWidth = disPlayMetrics.widthPixels
            // Returns a float, so size 30 on a 1080-pixel screen gives 43.2 rather than a
            // truncated int.
            return screenWidth.toFloat() / DEFAULT_SCREEN_WIDTH * size
        }
    }
}
