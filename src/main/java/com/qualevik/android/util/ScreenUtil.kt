package com.qualevik.android.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

class ScreenUtil {
    companion object {
        /**
         * Draws the view into a new bitmap of its current size; the caller recycles it. Null while
         * the view has no size yet.
         */
        @JvmStatic
        fun getCacheBitmapFromView(view: View): Bitmap? {
            if (view.width <= 0 || view.height <= 0) return null
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap
        }
    }
}
