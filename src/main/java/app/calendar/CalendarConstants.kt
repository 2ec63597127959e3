package app.calendar

import java.time.DayOfWeek

/** The week calendar's header: its rows run Sunday to Saturday. */
object CalendarConstants {
    val weekDays: List<DayOfWeek> = listOf(
        DayOfWeek.SUNDAY, DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY,
        DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY
    )
}
