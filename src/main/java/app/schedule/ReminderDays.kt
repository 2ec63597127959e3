package app.schedule

import java.time.DayOfWeek

/** The weekdays that can hold a plan reminder (PlanScheduleReminder stores one time a day). */
object ReminderDays {
    val days: List<DayOfWeek> = DayOfWeek.entries
}
