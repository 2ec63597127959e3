package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * A preferences DataStore kept in the file [fileName]; its migration (app.lambda.DispatchFunction kind 1) takes
 * over the SharedPreferences of the same name.
 */
class DataStoreHolder(val fileName: String, val dataStore: DataStore<Preferences>)
