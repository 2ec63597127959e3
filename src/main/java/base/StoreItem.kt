package base

/** The test-solution stores' item type: the records (SavedRecord, CategorizedTitle, ...) are PlayerDelegates. */
typealias StoreItem = app.playback.PlayerDelegate
