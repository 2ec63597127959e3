package app.workout.review

/**
 * A holder of actions queued to run later, oldest first (WorkoutLambdaDispatcher kind 3 enqueues one; what drains the
 * queue isn't in the code).
 */
class ScrollStateHolder {
    @JvmField
    val pending = ArrayDeque<() -> Unit>()

    fun enqueue(action: () -> Unit) {
        synchronized(pending) { pending.addLast(action) }
    }
}
