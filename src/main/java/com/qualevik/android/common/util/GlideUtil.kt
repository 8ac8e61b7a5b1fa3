/*
 * Loads a URL into an ImageView with Glide, showing the given drawable resource until the image
 * arrives. Both the source data and the transformed image are cached on disk.
 */
package com.qualevik.android.common.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class GlideUtil {
    companion object {



        fun setImage(context: Context, view: ImageView, url: String, id: Int) {

            Glide.with(context)
                .load(url)
                .placeholder(id)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view)

        }
    }
}
