/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (library not
 * served here): a text BarChart draws in its bottom right corner.
 */
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class Description {

    private String text = "Description Label";
    private Paint.Align textAlign = Paint.Align.RIGHT;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Paint.Align align) {
        textAlign = align;
    }
}
