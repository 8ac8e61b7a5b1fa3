/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (library not served
 * here), written from the project's callers. A View that holds the data and settings it is given
 * and draws them plainly: one bar per entry scaled to the largest value, the values above the
 * bars, the left axis's grid lines, the x axis line and the x labels from the axis's formatter.
 * Zooming, dragging and touch selection are only held as settings.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class BarChart extends View {

    private BarData data;
    private Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private String noDataText = "No chart data available.";
    private boolean drawBorders;
    private boolean doubleTapToZoomEnabled = true;
    private boolean pinchZoomEnabled;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean dragDecelerationEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private Highlight highlighted;
    private OnChartValueSelectedListener selectionListener;
    /** Share of the bars shown, 0..1, raised by animateX. */
    private float phaseX = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    /** Drops every data set of the current data. */
    public void clearValues() {
        if (data != null) {
            data.getDataSets().clear();
        }
        highlighted = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public boolean isDrawBordersEnabled() {
        return drawBorders;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoomEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoomEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return dragDecelerationEnabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDecelerationEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        // Stored as given here; MPAndroidChart clamps the coefficient, raising values below 0 to 0
        // and lowering 1 or more to 0.999.
        dragDecelerationFrictionCoef = coef;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /**
     * Highlights the entry at x in the data set at dataSetIndex and tells the listener; a data set
     * with highlighting off, or no entry at x, clears the highlight instead.
     */
    public void highlightValue(float x, int dataSetIndex) {
        BarEntry entry = null;
        if (data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSets().size()) {
            BarDataSet set = data.getDataSets().get(dataSetIndex);
            if (set.isHighlightEnabled()) {
                for (BarEntry e : set.getEntries()) {
                    if (e.getX() == x) {
                        entry = e;
                        break;
                    }
                }
            }
        }
        // The stored highlight is never drawn here, while MPAndroidChart paints a highlight over
        // the chosen bar; this stub also needs an exact x match, where MPAndroidChart takes the
        // entry closest to x.
        highlighted = entry == null ? null : new Highlight(x, dataSetIndex);
        if (selectionListener != null) {
            if (entry == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlighted);
            }
        }
        invalidate();
    }

    /** Reveals the bars from left to right over durationMillis. */
    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseX = 0f;
        animator.start();
    }

    /**
     * No legend is drawn here, unlike MPAndroidChart, which shows one by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        int count = 0;
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) {
                for (BarEntry e : set.getEntries()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                    count++;
                }
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        if (count == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * density);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // Only the data and the left axis's minimum set the range here; MPAndroidChart also
        // honours a set axis maximum and adds space above the largest value by default.
        if (!Float.isNaN(axisLeft.getAxisMinimum())) {
            minY = axisLeft.getAxisMinimum();
        }
        if (maxY <= minY) {
            maxY = minY + 1f;
        }
        float labelSize = 10 * density;
        float left = getPaddingLeft() + 8 * density;
        float right = getWidth() - getPaddingRight() - 8 * density;
        float top = getPaddingTop() + 20 * density;
        float bottom = getHeight() - getPaddingBottom() - labelSize * 2;
        float slot = (right - left) / (maxX - minX + 1f);

        // Grid lines of the left axis, five levels from its minimum to the largest value.
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            // MPAndroidChart puts grid lines at the axis's computed label positions, not at fixed
            // steps, and also draws the right axis, which is enabled by default but never drawn
            // here.
            paint.setColor(axisLeft.getGridColor());
            paint.setStrokeWidth(axisLeft.getGridLineWidth() * density);
            for (int i = 0; i <= 4; i++) {
                float y = bottom - (bottom - top) * i / 4f;
                canvas.drawLine(left, y, right, y, paint);
            }
        }

        float barWidth = data.getBarWidth() * slot;
        float zeroY = bottom - (0f - minY) / (maxY - minY) * (bottom - top);
        float shownUpTo = minX + phaseX * (maxX - minX + 1f);
        for (BarDataSet set : data.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (BarEntry e : entries) {
                if (e.getX() >= shownUpTo) {
                    continue;
                }
                float cx = left + (e.getX() - minX + 0.5f) * slot;
                float y = bottom - (e.getY() - minY) / (maxY - minY) * (bottom - top);
                paint.setColor(set.getColor());
                canvas.drawRect(cx - barWidth / 2, Math.min(y, zeroY), cx + barWidth / 2, Math.max(y, zeroY), paint);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * density);
                String text = set.getValueFormatter() == null ? String.valueOf(e.getY())
                        : set.getValueFormatter().getFormattedValue(e.getY());
                canvas.drawText(text, cx, Math.min(y, zeroY) - 4 * density, paint);
            }
        }

        if (xAxis.isEnabled()) {
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(xAxis.getAxisLineColor());
                paint.setStrokeWidth(xAxis.getAxisLineWidth() * density);
                canvas.drawLine(left, bottom, right, bottom, paint);
            }
            // One label per whole x between the first and last bar, thinned to the label count.
            int first = (int) Math.ceil(minX), last = (int) Math.floor(maxX);
            int labels = xAxis.getLabelCount();
            if (xAxis.isDrawLabelsEnabled() && labels > 0 && xAxis.getValueFormatter() != null) {
                int step = Math.max(1, (int) Math.ceil((last - first + 1) / (float) labels));
                // Labels always go under the bars in dark grey here; MPAndroidChart places them by
                // the axis's position, the top by default, in the axis's text colour, black by
                // default.
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(labelSize);
                for (int x = first; x <= last; x += step) {
                    float cx = left + (x - minX + 0.5f) * slot;
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), cx, bottom + labelSize * 1.5f, paint);
                }
            }
        }

        String desc = description == null ? null : description.getText();
        if (desc != null && !desc.isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(8 * density);
            paint.setTextAlign(description.getTextAlign());
            canvas.drawText(desc, right, getHeight() - getPaddingBottom() - 4 * density, paint);
        }
    }
}
