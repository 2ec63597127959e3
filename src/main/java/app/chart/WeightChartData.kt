package app.chart

/**
 * Recorded and forecast entries, limit line positions, current weight text and x label count.
 */
data class WeightChartData(
    val chartDataEntries: ArrayList<*>,
    val forecastEntries: ArrayList<*>,
    val limitXLine: Float,
    val limitYLine: Float,
    val currentWeight: String,
    val xLabelCount: Int
)
