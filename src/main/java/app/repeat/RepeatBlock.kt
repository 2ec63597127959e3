package app.repeat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread part of WorkoutSuspendLambda kind 8 (lifecycle's repeatOnLifecycle merged into the app): runs the block
 * each time the lifecycle reaches the state and cancels it when the lifecycle falls below it, until it is destroyed.
 * Hands on to lifecycle-runtime's repeatOnLifecycle, which does that work.
 */
class RepeatBlock(
    val lifecycle: Lifecycle,
    val state: Lifecycle.State,
    val scope: CoroutineScope,
    val block: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(receiver: CoroutineScope): Any? {
        lifecycle.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
