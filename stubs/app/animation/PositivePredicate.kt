// Stands in for InfiniteTransition's internal "scale is positive" predicate (WorkoutSuspendLambda kind 14's wait).
package app.animation

class PositivePredicate(val arity: Int) : suspend (Float) -> Boolean {
    override suspend fun invoke(value: Float): Boolean = value > 0f
}
