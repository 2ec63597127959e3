package prefs

import userdata.UserSettings

/**
 * The app's last activity as the workout done page reads it (feature WorkoutDoneFragment: when it was not today, the home
 * refreshes on its next resume): the time the last workout finished, read before the page stores this workout's.
 */
object AppPrefs {
    @JvmStatic
    fun lastActiveTime(): Long = UserSettings.lastWorkoutFinishedAt
}
