// Library names: MPAndroidChart's line data provider (the line chart, the chart stand-in's) as the fill formatter copy in
// TrackerConfig reads it: the y range that the chart shows is the widest of its two y axes.
package app.chartview

import com.github.mikephil.charting.charts.LineChart

typealias ChartData = LineChart

fun LineChart.getYChartMax(): Float = maxOf(axisLeft.axisMaximum, axisRight.axisMaximum)

fun LineChart.getYChartMin(): Float = minOf(axisLeft.axisMinimum, axisRight.axisMinimum)
