package app.bridge

/** The LiveData observer over a function (WorkoutSuspendLambda kind 5's scroll events) is app.compose.FunctionObserver. */
typealias FunctionObserver = app.compose.FunctionObserver
