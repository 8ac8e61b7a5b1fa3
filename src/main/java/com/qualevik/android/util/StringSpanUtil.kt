/*
 * Colors every non-overlapping occurrence of one substring inside a text shown in a TextView.
 * setTxtWithColor wraps the whole text in a builder, and the private recursive indexOf adds one
 * color span per match before the builder is set on the view.
 */
package com.qualevik.android.util

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView

class StringSpanUtil {

    companion object {

        /**
         * txtAll为需要展示的字符串
         * txt 为需要染色的字符串
         * color  为染色的颜色值
         */
        fun setTxtWithColor(txtView : TextView ,txtAll : String ,txt : String ,color : Int){
            val builder = SpannableStringBuilder()
            builder.append(SpannableString(txtAll))
            indexOf(builder,color,txtAll,txt, indexStart = 0)
            txtView.text=builder
        }

        /**
         * spanbuilder 为spanbuilder
         * color 为染色的颜色值
         * txt 为剩余待查找的字符串
         * target 为需要染色的字符串
         * indexStart 为txt在原字符串中的起始位置
         */
        private fun indexOf(spanbuilder: SpannableStringBuilder, color : Int ,txt: String, target: String,indexStart : Int) {
            // Example: txtAll "abab", target "ab": the match at 0 spans 0..2, recursion on "ab"
            // with indexStart 2 spans 2..4, then "" has no match; "aaa" with "aa" colors only
            // 0..2.
            val matchStart: Int = txt.indexOf(target)
            // The empty-target check stops endless recursion, since indexOf with an empty target
            // always returns 0.
            if (matchStart >= 0 && target.isNotEmpty()) {
                val newTxt : String = txt.substring(matchStart + target.length)
                //先加上一次开始查找的位置
                spanbuilder.setSpan(ForegroundColorSpan(color), indexStart + matchStart, indexStart+matchStart+(target.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                indexOf(spanbuilder,color,newTxt,target,indexStart + matchStart + target.length)
            }
        }

    }

}
