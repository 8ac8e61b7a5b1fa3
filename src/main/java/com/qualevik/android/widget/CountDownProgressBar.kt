/*
 * Draws a ring whose arc length follows progress over max. Setting either property invalidates the
 * view, so the next onDraw redraws it. The ring is inset by the padding plus half the stroke, so
 * the thick rounded stroke stays inside the view.
 */
package com.qualevik.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Circular progress ring: a faint full circle with a red arc over it that grows clockwise from 12
 * o'clock in proportion to progress / max.
 */
class CountDownProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    /**
     * The stroke is 3dp, converted to pixels.
     */
    private val strokeWidth = 3 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CountDownProgressBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    var max: Long = 100
        set(value) {
            field = value
            invalidate()
        }

    var progress: Long = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        oval.set(paddingLeft + half, paddingTop + half,
            width - paddingRight - half, height - paddingBottom - half)
        paint.color = Color.parseColor("#33000000")
        canvas.drawArc(oval, 0f, 360f, false, paint)
        // Progress above max is capped, so the arc never passes a full circle. For example,
        // progress 30 of max 120 sweeps 90 degrees.
        if (max > 0 && progress > 0) {
            paint.color = Color.parseColor("#FF4B3B")
            canvas.drawArc(oval, -90f, 360f * progress.coerceAtMost(max) / max, false, paint)
        }
    }
}
