package app.session

/**
 * What a session change reaches (ContentChangeObserver hands it on when the session uri changes):
 * the destination resets its state, as ConfigLoader does.
 */
interface AutoLoginDestination {
    /** Drops what the destination holds for the past session. */
    fun reset()

    /** A new session began: its state is reset. */
    fun onSessionChanged() = reset()
}
