package app.events

import kotlinx.coroutines.CoroutineScope

/**
 * A merged suspend lambda (kind switch). Kind 28: the block that WorkoutSuspendLambda kind 7 runs in a
 * coroutineScope while it holds its mutex, so the lock is held until the block and its children finish.
 */
class EventLambda(val block: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        (block as suspend () -> Unit).invoke()
        return Unit
    }
}
