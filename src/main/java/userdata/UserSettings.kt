package userdata

import app.preferences.SharedPrefs

/** The user's stored settings that the workout done page writes: when the last workout finished (ms; 0 until one has). */
object UserSettings {
    private val store: SharedPrefs get() = SharedPrefs["user_settings"]

    @JvmStatic
    var lastWorkoutFinishedAt: Long
        get() = store.getLong("last_workout_finished_at", 0L)
        set(value) = store.putLong("last_workout_finished_at", value)
}
