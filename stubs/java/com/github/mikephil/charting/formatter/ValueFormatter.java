/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (library not
 * served here). BarChart asks it for the text of a bar's value or of an x-axis label.
 */
package com.github.mikephil.charting.formatter;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
