package com.qualevik.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Wrapper of the main tab bar. It adds no padding left or right; it draws no shadow of its own.
 */
class ShadowLayoutNoneLRPadding @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
