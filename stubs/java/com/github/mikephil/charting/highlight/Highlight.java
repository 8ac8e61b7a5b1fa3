/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.highlight.Highlight (library not
 * served here): the x value and data set index of a selected bar.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
