package workout2

import app.json.AppUtils
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs

object WorkoutPreferences : PrefsHolder {
    override val prefs: SharedPrefs
        get() = AppUtils.appPrefs("JFWorkoutExperience")

    /**
     * Stored under "lastRestMessageId" in the "JFWorkoutExperience" prefs, with an empty default.
     */
    var lastMessageId by createStringParam(this, "lastRestMessageId", "")
}
