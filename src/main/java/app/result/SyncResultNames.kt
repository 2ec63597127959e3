package app.result

// app.sync.SyncManager's names for the sync results of syncstate.
typealias ExerciseItem = syncstate.SyncResult
typealias NotLoggedIn = syncstate.NotLoggedIn
typealias NoNetwork = syncstate.NetworkUnavailable
typealias AlreadySyncing = syncstate.SyncQueued
typealias ActionsSynced = syncstate.ActionsSynced
typealias TokenValidated = syncstate.TokenValidated
