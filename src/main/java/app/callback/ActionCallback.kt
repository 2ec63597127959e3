package app.callback

/** An action handed on to run later (app.db.query.DispatchFunction kind 0 invokes it). */
typealias ActionCallback = () -> Unit
