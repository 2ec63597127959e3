package app.host

/** The lifecycle that WorkoutSuspendLambda kind 8 repeats its block on (the same thing under another name). */
typealias LifecycleHost = androidx.lifecycle.Lifecycle
