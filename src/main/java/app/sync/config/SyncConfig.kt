package app.sync.config

/** The sync manager's name for the SDK's sync settings (forced and periodic intervals). */
typealias SyncConfig = features.FeatureStore
