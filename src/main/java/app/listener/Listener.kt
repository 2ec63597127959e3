package app.listener

import androidx.datastore.core.CorruptionException

/** Told when stored data is found corrupt (handleCorruption gives the replacement) or reset. */
interface Listener {
    fun handleCorruption(exception: CorruptionException): Any?
    fun reset()
}
