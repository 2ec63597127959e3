// Library names: Compose foundation's MutatorMutex pieces under app.ui.effects: MutatePriority, ScrollState
// (a constructor call is ScrollState(initial)), W_2 stands in for mutateWith's coroutineScope body (runs the block on
// the receiver under the mutex at the priority).
@file:Suppress("UNCHECKED_CAST")

package app.ui.effects

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.CoroutineScope

class W_2(
    private val priority: MutatePriority,
    private val mutex: Any?,
    private val block: Any?,
    private val receiver: Any?,
    private val completion: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (mutex as MutatorMutex).mutateWith(receiver, priority) { (block as suspend Any?.() -> Any?).invoke(this) }
}
