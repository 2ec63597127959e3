package syncresult

/**
 * One step of the action sync (app.lanvafen.sync.ActionSyncManager) for a module: [Success] when
 * it went through, [Retry] when another round is due, [NotFound] when no syncer has the module or
 * the server gave no answer.
 */
sealed class SyncResult {
    object NotFound : SyncResult()

    object Retry : SyncResult()

    object Success : SyncResult()
}
