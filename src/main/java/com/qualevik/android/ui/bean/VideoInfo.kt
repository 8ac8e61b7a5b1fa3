package com.qualevik.android.ui.bean

import android.graphics.Bitmap

/**
 * What VideoUtil reads from a video: its first frame and its size in pixels (0 when unknown).
 */
class VideoInfo {
    var bitmapFrameFirst: Bitmap? = null
    var width = 0
    var height = 0
}
