package settings

import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.preferences.createIntParam

/** How often the rating prompt was shown after a workout (the module done page prompts while it is below 1). */
object ReviewSettings : PrefsHolder {
    override fun getPrefs() = SharedPrefs.named("review_settings")

    var promptCount by createIntParam("promptCount", 0)
}
