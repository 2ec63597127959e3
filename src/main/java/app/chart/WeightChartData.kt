/*
 * Bundles a weight chart's measured and forecast entries, limit-line positions, current weight
 * text and x label count.
 */
package app.chart

import com.github.mikephil.charting.data.Entry

data class WeightChartData(
    val chartDataEntries: ArrayList<Entry>,
    val forecastEntries: ArrayList<Entry>,
    val limitXLine: Float,
    val limitYLine: Float,
    val currentWeight: String,
    val xLabelCount: Int
)
