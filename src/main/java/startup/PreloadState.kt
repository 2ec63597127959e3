package startup

/**
 * How far the account's S2S config manager (app.config2.AccountS2sConfigManager, which names it
 * State) has come: preloaded at the application's start, fully initialised once its config is read.
 */
enum class PreloadState {
    NONE,
    PRELOADED,
    FULLY_INITIALIZED,
}
