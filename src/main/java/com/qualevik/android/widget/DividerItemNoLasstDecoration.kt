/*
 * Draws dividers between list items and reserves space for them. getItemOffsets grows each item's
 * bottom or right edge by the divider's intrinsic size, and onDraw paints the divider into that
 * same strip. Both use isLast, so the final adapter item gets neither the space nor a divider.
 */
package com.qualevik.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Divider between the items of a LinearLayoutManager list, with none after the last item.
 * orientation is RecyclerView.VERTICAL (dividers below items) or HORIZONTAL (right of items). The
 * divider is the theme's android:listDivider until setDrawable replaces it.
 */
class DividerItemNoLasstDecoration(context: Context, private val orientation: Int) :
    RecyclerView.ItemDecoration() {
    /**
     * Null when the theme defines no listDivider. Then no space is reserved and nothing is drawn.
     */
    private var divider: Drawable?
    private val bounds = Rect()

    init {
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        divider = a.getDrawable(0)
        a.recycle()
    }

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound have NO_POSITION and are treated like the last
        // item. The comparison uses state.itemCount rather than the child count, so only the
        // adapter's final item is skipped, not the last visible one.
        return position == RecyclerView.NO_POSITION || position >= state.itemCount - 1
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val layoutManager = parent.layoutManager ?: return
        c.save()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent, state)) continue
            // The decorated bounds include the offset from getItemOffsets, so the divider lands in
            // the reserved strip. Adding the child's translation keeps it with the item during
            // animations.
            layoutManager.getDecoratedBoundsWithMargins(child, bounds)
            if (orientation == RecyclerView.VERTICAL) {
                val bottom = bounds.bottom + child.translationY.roundToInt()
                divider.setBounds(parent.paddingLeft, bottom - divider.intrinsicHeight,
                    parent.width - parent.paddingRight, bottom)
            } else {
                val right = bounds.right + child.translationX.roundToInt()
                divider.setBounds(right - divider.intrinsicWidth, parent.paddingTop,
                    right, parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
        c.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider
        if (divider == null || isLast(view, parent, state)) {
            outRect.setEmpty()
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }
}
