package com.qualevik.android.util

import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.qualevik.android.ui.bean.VideoInfo

/**
 * Reads a video's first frame and size off the main thread and reports them on the main thread.
 * Nothing is reported for an empty url or when no frame can be read.
 */
class VideoUtil(private val listener: OnVideoInfoListener) {

    interface OnVideoInfoListener {
        fun onVideoInfo(info: VideoInfo)
    }

    fun getVideoInfo(url: String?) {
        if (TextUtils.isEmpty(url)) return
        Thread {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(url, HashMap())
                val info = VideoInfo()
                info.bitmapFrameFirst = retriever.getFrameAtTime(0)
                info.width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
                info.height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
                if (info.bitmapFrameFirst != null) {
                    Handler(Looper.getMainLooper()).post { listener.onVideoInfo(info) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    retriever.release()
                } catch (e: Exception) {
                }
            }
        }.start()
    }
}
