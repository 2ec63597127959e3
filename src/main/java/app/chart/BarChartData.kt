/*
 * Holds one bar chart's entries, its average text and its note list.
 */
package app.chart

import java.util.ArrayList

data class BarChartData(
    val chartDataEntries: ArrayList<*>,
    val average: String,
    val chartNoteList: ArrayList<*>
)
