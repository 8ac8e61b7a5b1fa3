/*
 * A ShadowLayout that reads its text, circle flag and shadow-radius flag from XML attributes, then
 * adds one inflated TextView child and applies a fixed shadow style. The constructor must finish
 * reading attributes before calling init(), since init() uses text, isCircle and
 * isDefaultShadowRadius. Text assigned later goes through the setter to the stored child view.
 */
package com.qualevik.android.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.enjoytoday.shadow.ShadowLayout

import com.qualevik.android.R

class ShadowBtn : ShadowLayout {
    var layoutInflater: LayoutInflater? = null
    private var textView: TextView? = null
    /**
     * Before init() has run, textView is null, so the setter only stores the value. init() then
     * copies it into the inflated view.
     */
    var text: String = ""
        set(value) {
            field = value
            textView?.text = value
        }
    var isDefaultShadowRadius = true
    var isCircle = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        layoutInflater = LayoutInflater.from(context)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowBtn)
        // A missing text attribute becomes an empty string.
        text = if (typedArray.getString(R.styleable.ShadowBtn_text) == null) {
            ""
        } else {
            typedArray.getString(R.styleable.ShadowBtn_text) as String
        }
        isCircle = typedArray.getBoolean(R.styleable.ShadowBtn_isCircle, false)
        isDefaultShadowRadius = typedArray.getBoolean(R.styleable.ShadowBtn_isDefaultShadowRadius, true)
        typedArray.recycle()
        // This runs last so the inflated view and the shadow see the attribute values already
        // read.
        init()
    }

    private fun init() {
        // 添加布局
        val view = layoutInflater?.inflate(R.layout.view_common_btn, null) as TextView
        view.text = this.text
        textView = view
        // Only circle mode replaces the background. Otherwise the inflated layout keeps its own
        // background.
        if (isCircle) {
            view.setBackgroundResource(R.drawable.bg_common_btn_26)
        }
        val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        this.addView(view, lp)
        // 配置shadow
        useDefaultConfig()
        this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    private fun useDefaultConfig() {
        val config = shadowConfig.setShadowColor(ContextCompat.getColor(context, R.color.red_tr_19))
        // When the flag is false, the radius stays at whatever shadowConfig already holds.
        if (this.isDefaultShadowRadius) {
            config.setShadowRadius(TypedValue.COMPLEX_UNIT_DIP, 10f)
        }
        // The shadow falls straight down 10dp with no horizontal shift. Nothing takes effect until
        // commit() is called at the end of the chain.
        config.setYOffset(TypedValue.COMPLEX_UNIT_DIP, 10f).setXOffset(0f)
                .setBlurRadius(TypedValue.COMPLEX_UNIT_DIP, 8f)
                .commit()
    }

}
