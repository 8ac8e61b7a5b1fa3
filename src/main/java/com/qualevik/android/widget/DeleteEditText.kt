/*
 * Keeps the clear button in step with focus and text by swapping only the end compound drawable,
 * both from a TextWatcher and from onFocusChanged. The start, top and bottom drawables are kept.
 * Touch handling checks that this drawable is present and where the finger lifted, so the button
 * acts only while it is shown.
 */
package com.qualevik.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText with a clear button at its end. The button shows while the field has focus and text;
 * tapping it empties the field and then calls the OnClearListener.
 */
class DeleteEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun interface OnClearListener {
        fun onClear()
    }

    /**
     * The icon is 18dp square, converted to pixels once when the field is created.
     */
    private val clearDrawable: Drawable = ClearDrawable((18 * resources.displayMetrics.density).toInt())
    private var onClearListener: OnClearListener? = null

    init {
        // Starts hidden, since a new field has neither focus nor text.
        setClearVisible(false)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, including the setText("") from a clear, which hides the
                // button again.
                setClearVisible(hasFocus() && !s.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun setOnClearListener(listener: OnClearListener?) {
        onClearListener = listener
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // length() is checked here because the watcher fires only on edits, not when the field
        // gains focus with text already in it.
        setClearVisible(focused && length() > 0)
    }

    private fun setClearVisible(visible: Boolean) {
        val drawables = compoundDrawables
        // setCompoundDrawables uses the drawable's own bounds, which ClearDrawable sets in its
        // init.
        setCompoundDrawables(drawables[0], drawables[1], if (visible) clearDrawable else null, drawables[3])
    }

    /**
     * For example, with width 300, paddingRight 10 and totalPaddingRight 64, a release at x 236 to
     * 290 clears, and the last 10px of padding do not.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A release over the button's column (right padding plus the button's width) clears.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null &&
            event.x >= width - totalPaddingRight && event.x <= width - paddingRight
        ) {
            setText("")
            onClearListener?.onClear()
            // Returning true consumes the release, so the base EditText does not also handle it.
            return true
        }
        return super.onTouchEvent(event)
    }

    /** A grey disc with a white cross, size px square. */
    private class ClearDrawable(private val size: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        init {
            setBounds(0, 0, size, size)
        }

        override fun draw(canvas: Canvas) {
            val b: Rect = bounds
            // The radius is half the width. The cross arms reach 0.4 of the radius from the centre
            // and are a fifth of the radius thick. For example, 36px gives r 18, arms of ±7.2px
            // and a 3.6px stroke.
            val r = b.width() / 2f
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#BBBBBB")
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), r, paint)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = r / 5
            paint.color = Color.WHITE
            val d = r * 0.4f
            canvas.drawLine(b.exactCenterX() - d, b.exactCenterY() - d, b.exactCenterX() + d, b.exactCenterY() + d, paint)
            canvas.drawLine(b.exactCenterX() - d, b.exactCenterY() + d, b.exactCenterX() + d, b.exactCenterY() - d, paint)
        }

        override fun getIntrinsicWidth() = size

        override fun getIntrinsicHeight() = size

        /**
         * Alpha and the colour filter apply to the single paint, so they affect both the disc and
         * the cross.
         */
        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
