package prefs

import app.preferences.PrefsHolder
import app.preferences.createIntParam
import kotlin.properties.ReadWriteProperty

/** The holder of prefs-backed properties (app.json.AppUtils' PreferenceStore.*Preference builders): PrefsHolder. */
typealias PreferenceStore = PrefsHolder

/** An Int kept in the holder's prefs under key (the job of createIntParam). */
class IntPreference(key: String, defaultValue: Int) : ReadWriteProperty<PrefsHolder, Int> by createIntParam(key, defaultValue)
