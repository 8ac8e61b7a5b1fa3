/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (library not served
 * here): the horizontal axis of a BarChart.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
