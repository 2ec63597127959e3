/*
 * Starts sync tasks as children of the receiver scope, one for each non-empty listener set in
 * UserDataStore.listeners, so zero to two tasks run. The primary set's task is chosen by verified.
 * Results are gathered only after all tasks finish.
 */
package app.billing2

import datalog.DataLogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.config3.TagLogger
import synctasks.OpGroupBreakdownProvider
import syncstate.SyncResult as ExerciseItem
import syncstate.UpdateAvailable

/** Runs the pending sync tasks and passes the first result that is not [UpdateAvailable] to [onComplete]. */
suspend fun CoroutineScope.ResultsAwaitCoroutine(verified: Boolean, onComplete: (ExerciseItem) -> Unit) {
    val toSync = ArrayList<Deferred<ExerciseItem>>()
    val registry = UserDataStore.listeners
    if (registry.primary.isNotEmpty()) {
        if (verified)
            // verified changes only the last argument given to OpGroupBreakdownProvider, 2 for
            // true and 3 for false.
            toSync += async(block = OpGroupBreakdownProvider(2, null, 2))
        else
            toSync += async(block = OpGroupBreakdownProvider(2, null, 3))
    } else {
        if (TagLogger.enabled) DataLogs.logger.debug(
            "no entries, skipping categories"
        )
    }
    if (registry.secondary.isNotEmpty())
        toSync += async(block = OpGroupBreakdownProvider(2, null, 4))
    // Deferreds are awaited in the order they were added, and a failed task throws here before
    // onComplete is called. With no task started, the result is UpdateAvailable.
    val rev = toSync.map { it.await() }.firstOrNull { it !is UpdateAvailable }
        ?: UpdateAvailable
    onComplete(rev)
}
