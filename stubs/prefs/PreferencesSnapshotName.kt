// Library name: DataStore Preferences' MutablePreferences (the snapshot an edit block writes into) under the name that
// app.compose.SwitchLambda kind 1 (a DataStore edit block) reads it by.
package prefs

typealias PreferencesSnapshot = androidx.datastore.preferences.core.MutablePreferences
