package profile.ui

import app.chart.ChartType

/**
 * Row model that identifies the chart by its type alone.
 */
data class ProfileBarChartItem(
    val chartType: ChartType,
) {
    /** The chosen date offset of the chart (ViewTypeAdapter stores it on a date change). */
    var position: Int = 0

}
