/*
 * Reads a picker result from an Activity result Intent and hands the first selected image's
 * compressed file path to a callback. Only PictureConfig.CHOOSE_REQUEST is handled; any other
 * request code does nothing.
 */
package com.qualevik.android.common.util

import android.content.Intent
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia

class PictureSelectorUtil {

    interface OnShowPicListener {
        fun show(url: String)
    }

    companion object {
        fun getPicResult(requestCode: Int, data: Intent, onShowPicListener: OnShowPicListener) {
            var pickedList: MutableList<LocalMedia> = ArrayList()
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // With an empty selection, pickedList[0] below throws
                    // IndexOutOfBoundsException.
                    val selectList: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    pickedList.addAll(selectList)
                    // 取第一张图片的压缩路径
                    onShowPicListener.show(pickedList[0].compressPath)
                }
            }
        }
    }
}
