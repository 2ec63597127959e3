package xc

/** One request of app.dispatch5.DispatchingSuspendLambda kind 20's batch: the work that yields its result (null = none). */
class BatchRequest(@JvmField val request: suspend () -> Any?)
