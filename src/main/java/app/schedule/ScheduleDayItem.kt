/*
 * Holds one weekday's reminder switch and time, and whether it is today.
 */
package app.schedule

import java.time.DayOfWeek
import java.time.LocalTime

data class ScheduleDayItem(
    val ifOpen: Boolean,
    val day: DayOfWeek,
    val reminderTime: LocalTime,
    val isToday: Boolean
)
