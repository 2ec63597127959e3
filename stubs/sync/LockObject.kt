// Library name: the monitor object that library caches lock on (a plain object), as app.compose.SwitchLambda casts it.
package sync

typealias LockObject = Any
