package sync

/**
 * What one sync step reports: [PendingResult] when the server took the changes (the recorded
 * actions may go), [RetryResult] when another round is due, [EmptyResult] when there was no
 * answer.
 */
sealed class SyncResult

object PendingResult : SyncResult()

object RetryResult : SyncResult()

object EmptyResult : SyncResult()
