package app.preferences.delegates

import app.preferences.PrefsHolder
import app.preferences.createStringParam
import kotlin.properties.ReadWriteProperty

/**
 * A String kept in the holder's prefs under key.
 */
fun stringPreference(key: String, default: String): ReadWriteProperty<PrefsHolder, String> =
    createStringParam(key, default)
