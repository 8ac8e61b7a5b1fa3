/*
 * Copies plain text to the system clipboard and confirms the copy with a toast.
 */
package com.qualevik.android.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.qualevik.android.R

class DataUtil {

    companion object {

        fun copyTxt(context: Context, copyKey: String,copyTxt: String) {
            val cmb: ClipboardManager? =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            if (cmb != null) {
                // copyKey becomes the clip's label, not its content, and the toast only follows a
                // clipboard write.
                val clipData = ClipData.newPlainText(copyKey, copyTxt)
                cmb.setPrimaryClip(clipData);
                ToastUtils.showToast(context, context.getString(R.string.copy_success))
            }
        }
    }
}
