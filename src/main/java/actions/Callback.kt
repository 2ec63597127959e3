package actions

/** A callback with nothing to hand on (app.subscribe2.SwitchFunction1 kind 3 runs it). */
typealias Callback = () -> Unit
