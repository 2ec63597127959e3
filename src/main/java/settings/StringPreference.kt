package settings

import app.preferences.PrefsHolder
import app.preferences.createStringParam
import kotlin.properties.ReadWriteProperty

/** A String kept in the holder's prefs under key (the job of createStringParam). */
class StringPreference(key: String, default: String) : ReadWriteProperty<PrefsHolder, String> by createStringParam(key, default)
