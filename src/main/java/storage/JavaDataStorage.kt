package storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * A preferences DataStore as MultiStateSuspendLambda reaches it: kind 2 edits [dataStore] and
 * refuses an edit started inside another edit on the same thread ([inEdit]); kind 3 reads one key
 * of its current data.
 */
class JavaDataStorage(@JvmField val dataStore: DataStore<Preferences>) {
    @JvmField
    val inEdit: ThreadLocal<Boolean> = ThreadLocal.withInitial { false }
}
