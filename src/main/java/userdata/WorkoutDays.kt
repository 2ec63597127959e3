package userdata

import app.preferences.SharedPrefs

/**
 * The days (the app's yyyyMMdd day numbers, DateUtil.dayIndex) on which a workout was finished, kept in the named
 * preferences file. The done page's share card counts them.
 */
class WorkoutDays(private val prefsName: String) {
    private val store: SharedPrefs get() = SharedPrefs[prefsName]

    /** The recorded days. */
    fun current(): Set<Int> =
        store.getString("workout_days", null).orEmpty().split(',').mapNotNullTo(LinkedHashSet()) { it.toIntOrNull() }

    /** Records [day]; a day already recorded stays once. */
    fun add(day: Int) {
        val days = current()
        if (day !in days) store.putString("workout_days", (days + day).joinToString(","))
    }
}
