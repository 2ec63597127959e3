package prefs

import app.workout3.WorkoutSettings

/**
 * The workout music switch's stored state under the name the music page's switch listener (app.workout.review.ValueHolder's
 * onCheckedChanged, the SwitchButton form of BooleanToggleListener) writes: WorkoutSettings.musicEnable.
 */
object WorkoutPreferences {
    var switchEnabled: Boolean
        get() = WorkoutSettings.musicEnable
        set(value) {
            WorkoutSettings.musicEnable = value
        }
}
