package profile.ui

import app.chart.ChartType

/**
 * Row model that identifies the chart by its type alone.
 */
data class ProfileBarChartItem(
    val chartType: ChartType,
) {

}
