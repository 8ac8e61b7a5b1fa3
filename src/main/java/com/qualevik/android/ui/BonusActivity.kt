/*
 * Shows the daily reward screen. It loads a summary of today's bonus, a list of per-day trend
 * values and some rule text from Api, and fills the views as each response succeeds. initView sets
 * up the toolbar and wallet clicks, sizes the chart and starts the three requests; loadData starts
 * the same three requests again. A successful trend response replaces the contents of lines, which
 * then supplies both the bar heights and the x-axis labels. totalBonus keeps the latest total
 * string so the detail page can be opened with it.
 */
package com.qualevik.android.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Paint
import android.util.Log
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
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
import com.qualevik.android.databinding.ActBonusEverydayBinding
import com.qualevik.android.net.Api
import com.qualevik.android.net.BaseSubscribe
import com.qualevik.android.ui.bean.BonusTodayBean
import com.qualevik.android.ui.bean.BonusTrendBean
import com.qualevik.android.ui.bean.RuleBean
import com.qualevik.android.util.AppBridge
import com.qualevik.android.util.UIUtil

/**
 * 每日奖励
 */
@Route(path = AppBridge.BonusActivity)
class BonusActivity : BaseActivity(R.layout.act_bonus_everyday) {

    /**
     * Binds ActBonusEverydayBinding to the activity's content view; every view below is reached
     * through it.
     */
    private val bind: ActBonusEverydayBinding by viewBinding(ActBonusEverydayBinding::bind)

    /**
     * Position i in this list is both a bar's x value and the key the axis formatter uses to find
     * its label, so the two stay in step only while the list is unchanged.
     */
    private val lines = ArrayList<BonusTrendBean>()

    /**
     * Starts empty and is replaced on each successful summary response, so the detail page opened
     * before then gets an empty total.
     */
    private var totalBonus = ""

    override fun getToolBar() = bind.layerToolbaa.root

    override fun getNetErrorView() = bind.layerNetErrora.root

    override fun initView() {
        super.initView()

        bind.layerToolbaa.ivBack.setOnClickListener {
            finish()
        }
        bind.layerToolbaa.txtTitle.setText(R.string.title_bouns_everyday)

        bind.layerToolbaa.txtRight.setText(R.string.title_right_bonus_detail)

        // Passes the most recently stored total to the detail page.
        bind.layerToolbaa.txtRight.setOnClickListener {
            // 奖励明细
            AppBridge.openPage("/page/task/bonus_detail", totalBonus, "")
        }

        // Gives the chart its height before any data arrives; initBarChart sets the same size
        // again.
        UIUtil.setViewSize(bind.chartBonus, 0, 400)

        // The three requests run independently, and their responses can arrive in any order.
        getBonusIntroduction()
        getBonusTrends()
        getRule()

        bind.txtMyWallet.setOnClickListener {
            // 我的钱包
            AppBridge.openPage("/page/user/my_wallet")
        }
    }

    /**
     * Repeats initView's three requests without setting up click handlers again.
     */
    override fun loadData() {
        super.loadData()
        getBonusIntroduction()
        getBonusTrends()
        getRule()
    }

    private fun getBonusIntroduction() {
        Api.getTodayBonusIntroduction().subscribe(object : BaseSubscribe<BonusTodayBean?>() {
            override fun onSuccess(data: BonusTodayBean?) {
                // With a null response the two plain text views are cleared, while the suffix
                // strings still get null arguments.
                bind.txtTodayBonus.text = data?.todayBonus
                bind.txtTotalBonus.text = data?.totalBonus
                bind.txtHotCoinAccount.text = getString(R.string.suffix_unit_num, data?.hotCount)
                bind.txtHotCoinBonus.text = getString(R.string.suffix_unit_yuan, data?.todayInterest)
                bind.txtHotCoinBonusPre.text = getString(R.string.suffix_unit_yuan, data?.tomoBonus)

                // Falls back to an empty total when the response or its field is null.
                totalBonus = data?.totalBonus?: ""
            }

            // Only a failed summary request shows the network error view; trend failures are
            // ignored here, and the rule request overrides no error callback.
            override fun onError(e: Throwable) {
                showNetView()
            }
        })
    }

    private fun getBonusTrends() {

        Api.getBonusTrends().subscribe(object : BaseSubscribe<ArrayList<BonusTrendBean>?>() {
            override fun onSuccess(data: ArrayList<BonusTrendBean>?) {
                // A null list leaves the previous entries and chart as they were.
                if (data != null) {
                    lines.clear()
                    lines.addAll(data)

                    // Axis setup reads lines for its label count and formatter, so it runs after
                    // the list is filled and before the bars are built.
                    initBarChart()
                    setChartData()
                }
            }

            override fun onFailure(message: String?, code: Int) {
            }
        })
    }

    private fun getRule() {
        Api.getRuleIntro(Api.RULE_TYPE_BONUS).subscribe(object : BaseSubscribe<RuleBean?>() {
            override fun onSuccess(data: RuleBean?) {

                //规则、说明的显示
                bind.txtBonusTipTitle.text = data?.ruleContent?.title

                bind.txtHotCoinInstructionTips.text = data?.ruleContent?.content
            }
        })
    }

    private fun initBarChart() {
        UIUtil.setViewSize(bind.chartBonus, 0, 400)

        // Puts an empty data object in place until setChartData supplies the real bars.
        bind.chartBonus.setData(BarData())
        bind.chartBonus.setBackgroundColor(ContextCompat.getColor(this, R.color.red_ff9))
        bind.chartBonus.setDoubleTapToZoomEnabled(false)
        bind.chartBonus.setPinchZoom(false) //缩放

        //加载时效果动画
        bind.chartBonus.animateX(300, Easing.EaseInQuad)

        //描述内容
        val description = Description()
        description.text = ""
        description.textAlign = Paint.Align.CENTER

        bind.chartBonus.description = description

        //没有数据的提示文本
        bind.chartBonus.setNoDataText(getString(R.string.no_data))

        //关闭图表边框
        bind.chartBonus.setDrawBorders(false)

        val rightYAxis = bind.chartBonus.axisRight
        rightYAxis.isEnabled = false

        var xAxis: XAxis = bind.chartBonus.xAxis
        var leftYAxis: YAxis = bind.chartBonus.axisLeft

        xAxis.isEnabled = true

        //不显示网格线
        xAxis.setDrawGridLines(false)
        //显示x轴的label
        xAxis.setDrawLabels(true)

        //x轴的label显示位置
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        //x轴的label显示为对应日期
        xAxis.valueFormatter = object : IndexAxisValueFormatter() {
            override fun getFormattedValue(value: Float): String {

                // The axis passes a float position, and toInt truncates it; for example 2.0 and
                // 2.7 both map to the label of entry 2.
                val trend: BonusTrendBean? = lines[value.toInt()]
                Log.d("ddd", "value = $value, time = ${trend?.time}")
                return trend?.time?: ""
            }
        }

        // Asks for one label per entry; false lets the library adjust the count instead of forcing
        // it.
        xAxis.setLabelCount(lines.size, false)

        xAxis.axisLineWidth = 2f
        xAxis.axisLineColor =
            ContextCompat.getColor(this, R.color.gray_ea) //x轴坐标线，不包含具体的x值，x值通过上面的formatter制定

        //关闭Y轴坐标线
        leftYAxis.setDrawAxisLine(false)

        leftYAxis.gridColor =
            ContextCompat.getColor(this, R.color.gray_ea) //y轴的网格，就是背景的网格线
        leftYAxis.gridLineWidth = 1f

        //左侧Y轴的最小值数字设置
        leftYAxis.axisMinimum = 0f

        //禁止拖拽和放大
        bind.chartBonus.setDragEnabled(false)
        bind.chartBonus.setScaleEnabled(false)
        bind.chartBonus.setScaleXEnabled(false)
        bind.chartBonus.setScaleYEnabled(false)
        bind.chartBonus.setPinchZoom(false)

        bind.chartBonus.setDoubleTapToZoomEnabled(false)
        bind.chartBonus.setDragDecelerationEnabled(true)
        bind.chartBonus.setDragDecelerationFrictionCoef(0.99f)


    }

    private fun setChartData() {
        if (lines == null) {
            return
        }
        bind.chartBonus.clearValues()

        val entries: ArrayList<BarEntry> = ArrayList()

        var item: BonusTrendBean

        for (i in 0 until lines.size) {
            item = lines[i]
            val dayBonus = item.day_bonus

            //本日奖励
            try {
                // An entry that fails to parse is skipped, but the others keep their index as x.
                // For example, values "3.5", "x", "1" give bars at 0 and 2 with a gap at 1.
                var value = java.lang.Float.parseFloat(dayBonus)

                Log.d("adddd", "index = ${i.toFloat()}, value = $value")

                entries.add(BarEntry(i.toFloat(), value))

            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        var color = ContextCompat.getColor(this, R.color.red_ff74)

        var barDataSet = BarDataSet(entries, "")
        barDataSet.setDrawIcons(false)
        barDataSet.valueTextColor = (color)
        barDataSet.valueTextSize = 12f

        barDataSet.color = color
        barDataSet.formLineWidth = 1f
        barDataSet.formSize = 0f

        //禁止点击时高亮显示
        barDataSet.setHighlightEnabled(false)

        barDataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return super.getFormattedValue(value)
            }
        }

        val data = BarData(barDataSet)
        // Width is in x-axis units, so each bar fills 0.15 of the spacing of 1 between entries.
        data.barWidth = 0.15f

        // set data
        bind.chartBonus.setData(data)
        bind.chartBonus.invalidate()

        //刷新图表绘制点选选中效果，数据
        bind.chartBonus.highlightValue((lines.size - 1).toFloat(), 0) //表示今天选中

        bind.chartBonus.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                val isTouch = e is BarEntry
            }

            override fun onNothingSelected() {

            }

        })
    }
}
