/*
 * Bundles the week, month and day styles into one serializable value.
 */
package app.calendar2

import java.io.Serializable

data class CalendarStyle(
    val weekStyle: WeekStyle = WeekStyle(),
    val monthStyle: MonthStyle = MonthStyle(),
    val dayStyle: DayStyle = DayStyle()
) : Serializable
