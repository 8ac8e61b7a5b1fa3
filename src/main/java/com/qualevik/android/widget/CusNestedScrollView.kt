/*
 * Passes each scroll position change on to one optional listener, after NestedScrollView has
 * handled it.
 */
package com.qualevik.android.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * NestedScrollView that reports every scroll position change to a COnScrollChanged listener.
 */
class CusNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {
    /**
     * Only one listener is held. Setting another replaces it, and null stops the callbacks.
     */
    private var cOnScrollChanged: COnScrollChanged? = null

    interface COnScrollChanged {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    fun setCOnScrollChanged(listener: COnScrollChanged?) {
        cOnScrollChanged = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        cOnScrollChanged?.onScrollChanged(l, t, oldl, oldt)
    }
}
