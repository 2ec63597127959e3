package keys

import app.preferences.PrefsHolder
import app.preferences.createLongParam
import kotlin.properties.ReadWriteProperty

/**
 * A prefs-backed property under [key] (app.json.AppUtils' PreferenceStore.keyedPreference, the one builder
 * given no default): kind 2 is a Long, 0 until set (createLongParam's default).
 */
class KeyedPreference(key: String, val kind: Int) : ReadWriteProperty<PrefsHolder, Long> by createLongParam(key)
