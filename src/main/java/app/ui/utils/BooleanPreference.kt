package app.ui.utils

import app.preferences.PrefsHolder
import app.preferences.createBoolParam
import kotlin.properties.ReadWriteProperty

/** A Boolean kept in the holder's prefs under key (the job of createBoolParam). */
class BooleanPreference(key: String, defaultValue: Boolean) : ReadWriteProperty<PrefsHolder, Boolean> by createBoolParam(key, defaultValue)
