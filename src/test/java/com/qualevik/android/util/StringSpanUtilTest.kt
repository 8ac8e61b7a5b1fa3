/*
 * Checks that StringSpanUtil.setTxtWithColor gives every match of the keyword in a TextView its
 * own ForegroundColorSpan, not just the first.
 */
package com.qualevik.android.util

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.qualevik.android.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Test

class StringSpanUtilTest : AppTestBase() {

    @Test
    fun everyOccurrenceIsColouredAtItsOwnPlace() {
        val view = TextView(app)
        StringSpanUtil.setTxtWithColor(view, "热点新闻热点，再看热点", "热点", Color.RED)
        val text = view.text as Spanned
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .map { text.getSpanStart(it) to text.getSpanEnd(it) }.sortedBy { it.first }
        // The two-character keyword sits at 0, 4 and 9, giving end-exclusive ranges; sorting by
        // start keeps the check independent of getSpans order.
        assertEquals(listOf(0 to 2, 4 to 6, 9 to 11), spans)
    }
}
