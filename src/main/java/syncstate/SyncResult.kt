package syncstate

/**
 * How one sync run ended. The user-data sync (sync.UserInfoSync), the action sync
 * (app.sync.SyncManager) and the callers that wait on them (app.sync.ResultObserver) pass these on.
 * [UpdateAvailable], [ActionsSynced] and [TokenValidated] end a run that went through; the others
 * say why it stopped.
 */
sealed class SyncResult {
    fun describe(): String = javaClass.simpleName
}

/** The sync may not start. */
sealed class SyncBlocker : SyncResult()

object NotLoggedIn : SyncBlocker()

object NetworkUnavailable : SyncBlocker()

/** A sync of the same module is running; this call only marked it for another round. */
object SyncQueued : SyncResult()

/** The run gave way to a newer request for the same module, which runs later. */
object SyncRescheduled : SyncResult()

/** The server gave no data. */
object SyncFailed : SyncResult()

/** The local changes could not be pushed. */
object SyncSkipped : SyncResult()

/** The module is in step with the server. */
object UpdateAvailable : SyncResult()

/** The recorded actions of the type were uploaded. */
object ActionsSynced : SyncResult()

/** The sync token of the type was checked with the server. */
object TokenValidated : SyncResult()
