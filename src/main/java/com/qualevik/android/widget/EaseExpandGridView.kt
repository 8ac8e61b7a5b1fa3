package com.qualevik.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * GridView that measures itself at the full height of all its rows, so it can sit inside a scroll
 * view without scrolling on its own.
 */
class EaseExpandGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The largest size a MeasureSpec can carry, as an upper bound: the grid takes what its
        // rows need.
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
