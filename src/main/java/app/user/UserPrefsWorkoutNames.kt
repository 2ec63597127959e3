package app.user

import app.schedule.PlanScheduleReminder
import java.time.DayOfWeek
import java.time.LocalTime

/**
 * The workout durations the user chose, under the name the workout settings page reads (app.feature.workout.WorkoutSettingsViewModel's
 * workouts / durationsView): the stored each-time type.
 */
fun UserPrefs.getWorkouts(): List<TrainingEachTimeType> = listOf(getUserWorkoutsEachTimeType())

/**
 * The weekly schedule (WorkoutSettingsViewModel's scheduleView): each weekday that holds a plan reminder, with its time, as
 * PlanScheduleReminder keeps them ("reminder_time_<DAY>"); a day without a readable time is left out.
 */
fun UserPrefs.getSchedule(): Map<DayOfWeek, LocalTime> =
    DayOfWeek.entries.mapNotNull { day ->
        PlanScheduleReminder.getPrefs().getString("reminder_time_${day.name}", "")
            ?.let { runCatching { LocalTime.parse(it) }.getOrNull() }
            ?.let { day to it }
    }.toMap()
