package app.startup

/**
 * Loaded (its class touched, no member read) by MultiCaseLambda kind 12 when a language change restarts
 * MainActivity while the login page is active.
 */
object StartupTracker
