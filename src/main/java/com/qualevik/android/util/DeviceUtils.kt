/*
 * Static helpers for screen metrics and the soft keyboard; @JvmStatic lets Java call them as plain
 * static methods.
 */
package com.qualevik.android.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class DeviceUtils {
    companion object {
        /**
         * Height of the status bar in pixels, 0 if the system does not say.
         */
        @JvmStatic
        fun getStatuBarHeight(context: Context): Int {
            // The platform dimen is looked up by name at runtime; getIdentifier returns 0 when the
            // name is unknown, which gives 0 below.
            val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
        }

        @JvmStatic
        fun getScreenHeight(context: Context): Int {
            // The height in pixels, taken from the display metrics of the context's resources.
            return context.resources.displayMetrics.heightPixels
        }

        @JvmStatic
        fun showSoftKeyboard(context: Context, view: View) {
            // The nullable cast means that if the service is missing, imm is null and the call is
            // skipped.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun hideSoftKeyboard(context: Context, view: View) {
            // The view's window token identifies the window whose keyboard is hidden; flags 0
            // requests no special behaviour.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
