package app.lanvafen.sync

import sync.PendingResult
import sync.RetryResult
import sync2.RemoteSync
import syncresult.SyncResult

/**
 * One download round of a module's syncer as the action sync reads it: the server took it
 * (PendingResult), another round is due (RetryResult), or no answer (EmptyResult).
 */
suspend fun RemoteSync.pull(): SyncResult = when (downloadChanges()) {
    PendingResult -> SyncResult.Success
    RetryResult -> SyncResult.Retry
    else -> SyncResult.NotFound
}
