package app.registry

/** A screen's state holder whatever its state type (the player session's, which dispatch.TaskRunnable kind 5 reads). */
typealias StateHolder = state.StateHolder<*>
