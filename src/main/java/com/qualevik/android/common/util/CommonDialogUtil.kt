/*
 * Shows a bottom-anchored photo dialog with three rows: pick one image from the gallery, take a
 * photo with the camera, or cancel. The dialog is dismissed before either picker starts. Both
 * picker paths launch with PictureConfig.CHOOSE_REQUEST, so the chosen image comes back through
 * the Activity's onActivityResult. There, PictureSelectorUtil.getPicResult can read it.
 */
package com.qualevik.android.common.util

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.qualevik.android.common.R
import com.qualevik.android.common.wiget.ActionPopupWindow
import com.qualevik.android.common.wiget.AnimDialog

class CommonDialogUtil {
    companion object {

        fun initPhotoPopupWindow(context: Activity): ActionPopupWindow? {
            // The layout is inflated with no parent, so its root layout params are ignored. The
            // window is sized explicitly below instead: full width and content height.
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_photo, null, );
            val dialog = AnimDialog(context)
            dialog.setAnimBottom()
            dialog.setContentView(view)
            val window = dialog.window;
            // Gravity.BOTTOM pins the window to the bottom edge of the screen.
            window?.setGravity(Gravity.BOTTOM)
            window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Gallery picker settings: exactly one image (min and max 1, single mode) in a
            // 3-column grid, with a camera tile, preview, no crop, and compression with
            // minimumCompressSize 100.
            view.findViewById<TextView>(R.id.txt_picture).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    dialog.dismissWithAnimation()
                    PictureSelector.create(context)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(true)
                        .isCamera(true)
                        .isEnableCrop(false)
                        .isCompress(true)
                        .minimumCompressSize(100)
                        .withAspectRatio(1,1)
                        .rotateEnabled(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                }
            })
            // Camera path captures one photo directly. It uses the same compression settings and
            // the same request code as the gallery, so the result handler treats both paths alike.
            view.findViewById<TextView>(R.id.txt_camera).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    dialog.dismissWithAnimation()

                    PictureSelector.create(context)
                        .openCamera(PictureMimeType.ofImage())
                        .isCompress(true)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST)

                }
            })
            // Cancel only closes the dialog, with no picker and no result.
            view.findViewById<TextView>(R.id.txt_cancel).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    dialog.dismissWithAnimation()
                }
            })
            dialog.show();
            return null
        }


    }
}
