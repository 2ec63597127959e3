// Stand-in for the Compose runtime's produceState effect block (its ProduceStateScopeImpl is internal), as
// WorkoutComposables' compiled produceState reaches it: the producer runs with a scope that is the produced state
// (reads and writes go to [state]) and the effect's coroutine context; awaitDispose waits until the effect is cancelled.
package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ProducerLambda(
    val producer: Function2<*, *, *>,
    val state: MutableState<Any?>,
    val completion: Any?,
    val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private class Scope(state: MutableState<Any?>, override val coroutineContext: CoroutineContext) :
        ProduceStateScope<Any?>, MutableState<Any?> by state {
        override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
            try {
                suspendCancellableCoroutine<Nothing> { }
            } finally {
                onDispose()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (producer as Function2<Any?, Continuation<Unit>, Any?>).invoke(Scope(state, scope.coroutineContext), continuation)
}
