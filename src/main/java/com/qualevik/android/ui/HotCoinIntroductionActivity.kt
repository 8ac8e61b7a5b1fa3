/*
 * Builds an introduction screen that starts two separate requests: one fills a rule title and body
 * text, the other fetches a list of trend items that is copied into `lines` and drawn as a bar
 * chart. On a successful trend response the chart is first configured and then filled. The x-axis
 * labels and the bars both index into the same `lines` list, so the list must be filled before
 * either chart step runs.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualevik.android.util.AppBridge
import android.graphics.Paint
import android.util.Log
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.qualevik.android.BaseActivity
import com.qualevik.android.R
import com.qualevik.android.databinding.ActHotCoinIntroductionBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.HotTrendBean
import com.qualevik.android.ui.bean.RuleBean
import com.qualevik.android.util.UIUtil

/**
 * Shows the rule text fetched with rule type RULE_TYPE_HOT_COIN and a bar chart of currency trends.
 */
@Route(path = AppBridge.HotCoinIntroductionActivity)
class HotCoinIntroductionActivity : BaseActivity(R.layout.act_hot_coin_introduction) {

    private val bind by viewBinding(ActHotCoinIntroductionBinding::bind)

    /**
     * Shared by the x-axis label formatter and the bar data builder; a bar's x value is its
     * position in this list.
     */
    private val lines = ArrayList<HotTrendBean>()

    override fun getToolBar(): Any {
        return bind.layerToolbaa.root
    }

    /**
     * Both requests start here without waiting on each other, so the rule text and the chart can
     * appear in either order.
     */
    override fun initView() {
        super.initView()
        bind.layerToolbaa.ivBack.setOnClickListener { finish() }

        bind.layerToolbaa.txtTitle.setText(R.string.title_hot_introduction)

        getRule()
        getHotTrend()
    }

    private fun getRule() {
        Api.getRuleIntro(Api.RULE_TYPE_HOT_COIN).subscribe(object : BaseSubscribe<RuleBean>() {
            override fun onSuccess(data: RuleBean?) {
                // Safe calls leave the views with null (empty) text when the response or its rule
                // content is missing.
                bind.txtRuleTitle.text = data?.ruleContent?.title
                bind.txtHotCoinInstructionTips.text = data?.ruleContent?.content
            }
        })
    }

    private fun getHotTrend() {
        Api.getCurrencyTrends().subscribe(object : BaseSubscribe<ArrayList<HotTrendBean>>() {
            override fun onSuccess(data: ArrayList<HotTrendBean>?) {
                // A null response leaves the current list and chart untouched.
                if (data != null) {
                    // Clearing before adding makes a repeated success replace the items instead of
                    // appending to them.
                    lines.clear()
                    lines.addAll(data)
                    // Configuration must come first, since it sets one x label per item from
                    // `lines.size`; `setChartData` then replaces the empty placeholder data set
                    // here.
                    initBarChart()
                    setChartData()
                }
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    private fun initBarChart() {
        bind.chartTrend.apply {
            UIUtil.setViewSize(this, 0, 400)
            data = BarData()
            setBackgroundColor(ContextCompat.getColor(this@HotCoinIntroductionActivity, R.color.yellow_fffc))
            setDoubleTapToZoomEnabled(false)
            setPinchZoom(false)
            animateX(300, Easing.EaseInQuad)
            val description = Description()
            description.text = ""
            description.textAlign = Paint.Align.CENTER
            setDescription(description)
            setNoDataText(getString(R.string.no_data))
            setDrawBorders(false)

            // Only the left axis is drawn, so all values are scaled against one axis.
            val yAxisRight = axisRight
            yAxisRight.isEnabled = false

            val xAxis = this.xAxis
            val yAxisLeft = axisLeft

            xAxis.apply {
                isEnabled = true
                setDrawGridLines(false)
                setDrawLabels(true)
                position = XAxis.XAxisPosition.BOTTOM
                valueFormatter = object : IndexAxisValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Axis values are converted back to list positions, e.g. a label at x =
                        // 2.0 shows `lines[2].time`.
                        val bean = lines[value.toInt()]
                        Log.d("ddd", "value = $value, time = ${bean?.time}")
                        return bean?.time ?: ""
                    }
                }
                // One label per trend item, matching the one-unit spacing of the bars.
                setLabelCount(lines.size, false)
                axisLineWidth = 2f
                axisLineColor = ContextCompat.getColor(this@HotCoinIntroductionActivity, R.color.gray_ea)
            }

            yAxisLeft.apply {
                setDrawAxisLine(false)
                gridColor = ContextCompat.getColor(this@HotCoinIntroductionActivity, R.color.gray_ea)
                gridLineWidth = 1f
                // Fixing the minimum at zero makes every bar rise from the baseline rather than
                // from the smallest value.
                axisMinimum = 0f
            }

            // Dragging and every kind of zoom are turned off, so the chart stays a fixed view of
            // all bars.
            isDragEnabled = false
            setScaleEnabled(false)
            isScaleXEnabled = false
            isScaleYEnabled = false
            setPinchZoom(false)
            setDoubleTapToZoomEnabled(false)
            isDragDecelerationEnabled = true
            dragDecelerationFrictionCoef = 0.99f
        }
    }

    private fun setChartData() {
        if (lines == null) return
        bind.chartTrend.let { chart ->
            chart.clearValues()
            val values: ArrayList<BarEntry> = ArrayList<BarEntry>()

            // Each item whose `value` text can't be parsed as a float is skipped, but `index`
            // still advances.
            var index = 0
            val size = lines.size
            while (index < size) {
                try {
                    val value = lines[index].value.toFloat()
                    Log.d("adddd", "index = ${index.toFloat()}, value = $value")
                    // The x value is the list position, not the count of bars added, so a skipped
                    // item leaves a gap and the labels still line up, e.g. items ["5", "x", "7"]
                    // give bars at x = 0 and x = 2.
                    values.add(BarEntry(index.toFloat(), value))
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                index++
            }
            // The empty label together with a form size of 0 hides the legend marker for this set.
            val set1 = BarDataSet(values, "")
            set1.setDrawIcons(false)
            val valueColor = ContextCompat.getColor(this, R.color.yellow_ffa)
            set1.valueTextColor = valueColor
            set1.valueTextSize = 12f
            set1.color = valueColor
            set1.formLineWidth = 1f
            set1.formSize = 0f
            set1.isHighlightEnabled = false
            set1.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return super.getFormattedValue(value)
                }
            }
            chart.data = BarData(set1).apply {
                // Bars are one x unit apart, so a width of 0.15 covers 15% of that spacing and
                // leaves wide gaps.
                barWidth = 0.15f
            }
            // Forces a redraw so the new data set replaces the previous one on screen.
            chart.invalidate()
            chart.highlightValue((lines.size - 1).toFloat(), 0)
            chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    val entryChart = e is BarEntry
                }

                override fun onNothingSelected() {
                }

            })
        }
    }
}
