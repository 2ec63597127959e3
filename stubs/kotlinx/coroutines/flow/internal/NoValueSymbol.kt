// Stands in for kotlinx.coroutines.flow.internal.NO_VALUE (internal to kotlinx-coroutines): the marker for "no initial value"
// that WorkoutSuspendLambda kind 9 (a stateIn/shareIn internal merged into the app) compares its initial value with.
package kotlinx.coroutines.flow.internal

@JvmField
val NO_VALUE: Any = Any()
