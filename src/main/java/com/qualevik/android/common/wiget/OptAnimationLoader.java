package com.qualevik.android.common.wiget;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Loads view animations from anim resources for AnimDialog.
 */
public class OptAnimationLoader {

    /**
     * Inflates the animation resource id. A missing resource throws Resources.NotFoundException.
     */
    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
