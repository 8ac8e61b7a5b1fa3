/*
 * Stand-in for UMeng share's com.umeng.socialize.media.UMImage (share SDK not served here): the
 * image handed to ShareAction.withMedia.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }
}
