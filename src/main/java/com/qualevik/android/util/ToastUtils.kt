package com.qualevik.android.util

import android.content.Context
import android.text.TextUtils
import android.widget.Toast

/**
 * Short toasts. A null context or an empty text shows nothing.
 */
class ToastUtils {
    companion object {
        @JvmStatic
        fun showToast(context: Context?, text: String?) {
            if (context == null || TextUtils.isEmpty(text)) return
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }

        /**
         * Shows a string resource.
         */
        @JvmStatic
        fun showToast(context: Context?, resId: Int) {
            if (context == null) return
            showToast(context, context.getString(resId))
        }
    }
}
