package syncstatus

// app.lanvafen.sync.ActionSyncManager's names for the sync results of syncstate (how one module's
// sync ended; AiPlanCoroutine and ResultObserver read them as syncstate.SyncResult).
typealias SyncStatus = syncstate.SyncResult
typealias SyncBlocked = syncstate.SyncBlocker
typealias SyncNotAllowed = syncstate.NotLoggedIn
typealias NoNetwork = syncstate.NetworkUnavailable
typealias AlreadyRunning = syncstate.SyncQueued
typealias PullFailed = syncstate.SyncFailed
typealias PushFailed = syncstate.SyncSkipped
typealias Synced = syncstate.ActionsSynced
