package storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * One String kept in DataStore Preferences under [VALUE_KEY], as app.compose.SwitchLambda kind 1 (the store's edit
 * block) writes it: the edit puts the value in the snapshot, then [onValueWritten] gives the store what was written,
 * which it holds as its current [value]. Nothing builds kind 1, so the key's name and the holder are the
 * plainest form of the block's reads.
 */
class PreferenceStore {
    @Volatile
    var value: String? = null

    fun onValueWritten(preferences: MutablePreferences, written: String) {
        value = preferences[VALUE_KEY] ?: written
    }

    companion object {
        @JvmField
        val VALUE_KEY = stringPreferencesKey("value")
    }
}
