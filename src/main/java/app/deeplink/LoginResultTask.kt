package app.deeplink

/** The pending-link task that WorkoutLambdaDispatcher kinds 12/13 post (kind 0 AutoLoginManager, 1 OneLinkAutoLogin): DeferredAction. */
typealias LoginResultTask = DeferredAction
