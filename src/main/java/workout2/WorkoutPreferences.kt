/*
 * Persists the last rest message id as a string, empty by default, in the JFWorkoutExperience
 * preferences.
 */
package workout2

import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.preferences.createStringParam

object WorkoutPreferences : PrefsHolder {
    override fun getPrefs(): SharedPrefs = SharedPrefs.get("JFWorkoutExperience")

    var lastMessageId by createStringParam("lastRestMessageId", "")
}
