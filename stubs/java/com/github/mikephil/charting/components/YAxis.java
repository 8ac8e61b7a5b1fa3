/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (library not served
 * here): a vertical axis of a BarChart (left or right); the left one's grid lines are drawn.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
