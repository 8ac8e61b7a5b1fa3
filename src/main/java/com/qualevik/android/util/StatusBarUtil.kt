/*
 * Changes an activity's status bar and insets: the bar colour, the shade of its icons, drawing
 * content beneath the bar, and whether the content root leaves room for system bars. Two methods
 * write the same decor view flags, so their order matters. setTranslucentStatus replaces every
 * flag, while setStatusBarDarkTheme adds or removes only the light-status-bar bit.
 */
package com.qualevik.android.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

class StatusBarUtil {
    companion object {
        /**
         * Sets fitsSystemWindows on the root view of the activity's content.
         */
        @JvmStatic
        fun setRootViewFitsSystemWindows(activity: Activity, fitSystemWindows: Boolean) {
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            // Child 0 is the layout given to setContentView. Before that call there is no child,
            // and nothing changes.
            val root = content?.getChildAt(0)
            root?.fitsSystemWindows = fitSystemWindows
        }

        /**
         * Lets the content draw under a transparent status bar.
         */
        @JvmStatic
        fun setTranslucentStatus(activity: Activity) {
            val window = activity.window
            // statusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the
            // translucent flag cleared, since that flag draws its own scrim.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Assigning rather than or-ing drops flags already set, including a light-status-bar
            // choice, so call setStatusBarDarkTheme after this.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }

        /**
         * Dark (true) or light status bar icons. Returns false where the system cannot change
         * them (before Android 6.0).
         */
        @JvmStatic
        fun setStatusBarDarkTheme(activity: Activity, dark: Boolean): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
            val decorView = activity.window.decorView
            var vis = decorView.systemUiVisibility
            vis = if (dark) {
                vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // Clearing only this bit keeps the other visibility flags, such as the layout
                // flags set by setTranslucentStatus.
                vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            decorView.systemUiVisibility = vis
            return true
        }

        @JvmStatic
        fun setStatusBarColor(activity: Activity, color: Int) {
            activity.window.statusBarColor = color
        }
    }
}
