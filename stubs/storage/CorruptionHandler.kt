// Stand-in for DataStore's CorruptionHandler as app.compat.TaggedHolder merges it (not suspending): answers the data
// that replaces the corrupted file.
package storage

import androidx.datastore.core.CorruptionException

interface CorruptionHandler {
    fun handleCorruption(e: CorruptionException): Any?
}
