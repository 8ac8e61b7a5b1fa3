/*
 * Loads images for the PictureSelector picker through Glide, with one shared instance returned by
 * createGlideEngine. Plain loads go straight into the ImageView, while folder covers and grid
 * cells are decoded at THUMB_SIZE square and center-cropped. The preview load decodes a bitmap
 * itself, so it can pick the target view once the image has arrived and report the start and end
 * of loading to the callback.
 */
package com.qualevik.android.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector's image loader, done with Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Preview of one image. The picker shows longImageView instead of imageView for very long
     * images; the bitmap goes to whichever of the two is visible. The callback brackets the load.
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        callback?.onShowLoading()
        // A custom target is used because which view gets the bitmap is only decided after it has
        // loaded.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback?.onHideLoading()
                if (longImageView != null && longImageView.visibility == View.VISIBLE) {
                    longImageView.setImage(ImageSource.bitmap(resource))
                } else {
                    imageView.setImageBitmap(resource)
                }
            }

            // On failure the loading indicator is hidden but neither view changes, so whatever it
            // showed before stays.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onHideLoading()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // With 200 as THUMB_SIZE, a 4000 by 3000 photo is decoded near 200 pixels square, then
        // center-cropped, which keeps thumbnail memory small.
        Glide.with(context).load(url).override(THUMB_SIZE, THUMB_SIZE).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(THUMB_SIZE, THUMB_SIZE).centerCrop().into(imageView)
    }

    companion object {
        private const val THUMB_SIZE = 200

        /**
         * Created on the first createGlideEngine call; Kotlin's default lazy is synchronized, so
         * concurrent first calls still share one engine.
         */
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }
}
