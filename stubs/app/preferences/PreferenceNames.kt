// Library names: DataStore's MutablePreferences and a Long? Preferences.Key under the names app.animation.tasks.SuspendTask kind 9 uses (set(key, Long?); null removes the key).
package app.preferences

typealias PreferencesSnapshot = androidx.datastore.preferences.core.MutablePreferences

typealias PreferenceKey = androidx.datastore.preferences.core.Preferences.Key<Long?>
