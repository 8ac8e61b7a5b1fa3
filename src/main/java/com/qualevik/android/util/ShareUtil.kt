/*
 * Both public methods pass their WeChat target to one private helper, which builds the image and
 * starts the share. Callers choose only where the image goes.
 */
package com.qualevik.android.util

import android.app.Activity
import android.graphics.Bitmap
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

/**
 * Shares an image to WeChat (friends or moments) through the share SDK. A null image shares
 * nothing.
 */
class ShareUtil {
    companion object {
        @JvmStatic
        fun shareWxImage(activity: Activity, bitmap: Bitmap?) {
            shareImage(activity, bitmap, SHARE_MEDIA.WEIXIN)
        }

        @JvmStatic
        fun shareWxCircleImage(activity: Activity, bitmap: Bitmap?) {
            shareImage(activity, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE)
        }

        /**
         * The activity hosts the share action and is also the context that the UMImage is built
         * from.
         */
        private fun shareImage(activity: Activity, bitmap: Bitmap?, platform: SHARE_MEDIA) {
            if (bitmap == null) return
            ShareAction(activity)
                .setPlatform(platform)
                .withMedia(UMImage(activity, bitmap))
                .share()
        }
    }
}
