package callbacks

/** The SDK's sync callback: the event handler component that a forced sync is dispatched to (onSyncRequested = dispatch). */
typealias SyncCallback = app.base.EventHandler
