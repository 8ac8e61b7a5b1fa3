/*
 * Saves a view as a JPEG in storage and in the photo album. save renders the view into a bitmap
 * through ScreenUtil and passes it to saveShareImage. That method writes the file through
 * FileUtils, inserts it into the album, shows a success toast and returns the path. save then
 * recycles the bitmap.
 */
package com.qualevik.android.util

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.qualevik.android.R
import java.io.File

class ImageSaveUtil {
    companion object {
        fun save(context: Context, view: View) {
            val bitmapShare = getShareBitmap(view)
            saveShareImage(context, bitmapShare)
            // The bitmap is recycled only after saving, and its pixels can no longer be used once
            // this runs.
            bitmapShare!!.recycle()
        }

        fun getShareBitmap(view: View): Bitmap? {
            return ScreenUtil.getCacheBitmapFromView(view)
        }

        /**
         * 保存分享图片
         *
         * @param context
         * @param bitmapShare 图片
         * @return 图片路径
         */
        fun saveShareImage(context: Context, bitmapShare: Bitmap?): String {
            // The name is the current time in milliseconds, so a value of 123 gives "123.jpg"; two
            // saves in the same millisecond get the same name.
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val savedPath: String = FileUtils.saveBitmapToFile(
                context, bitmapShare,
                fileName
            )
            FileUtils.insertPhotoToAlbumAndRefresh(context, File(savedPath))
            ToastUtils.showToast(context, context.getString(R.string.toast_save_sucess))
            return savedPath
        }
    }
}
