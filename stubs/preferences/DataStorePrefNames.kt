// Library names: DataStore Preferences' MutablePreferences and Preferences.Key under the names that
// account.login.MultiActionFunction kind 8 (a preferences migration) gives them.
package preferences

typealias MutablePrefs = androidx.datastore.preferences.core.MutablePreferences
typealias PrefKey = androidx.datastore.preferences.core.Preferences.Key<Any?>
