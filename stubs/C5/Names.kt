// Stands in for the preferences edit lambda that app.dispatch5's copy builds (C5.t(key, value, completion, kind)):
// sets the key to the value, or removes it for a null value.
@file:Suppress("UNCHECKED_CAST")

package C5

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

fun t(key: Preferences.Key<Any?>, value: Long?, completion: Any?, kind: Int): suspend (MutablePreferences) -> Unit = { prefs ->
    if (value == null) prefs.remove(key) else prefs[key as Preferences.Key<Long>] = value
}
