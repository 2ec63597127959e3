package app.config2

/**
 * How far the remote config's first load has come: RemoteConfigReader.initializationState starts
 * Uninitialized; the SDK start sets Success or Failure (waitForInitialization waits for either).
 */
enum class LoadState {
    Uninitialized,
    Success,
    Failure,
}
