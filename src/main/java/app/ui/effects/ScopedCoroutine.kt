package app.ui.effects

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import androidx.compose.foundation.MutatePriority

/**
 * Runs [block] on [receiver] while holding the lock of [slot], after claiming the slot
 * for the current job with [priority].
 */
class ScopedCoroutine(
    private val priority: MutatePriority,
    private val slot: ScopeSlot,
    private val block: suspend (Any?) -> Any?,
    private val receiver: Any?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // coroutineScope always supplies a Job, so the non-null assertion holds here.
        val value = ScopeSlotValue(priority, scope.coroutineContext[Job]!!)
        // The claim is made before waiting on the mutex, so it is already recorded while this call
        // queues for the lock.
        ScopeSlot.claim(slot, value)
        return slot.mutex.withLock {
            try {
                block(receiver)
            } finally {
                // Release the slot only if it still holds this claim.
                val current: AtomicReference<ScopeSlotValue?> = slot.current
                // Exits once the swap succeeds or the slot holds another claim, which is left in
                // place.
                while (!current.compareAndSet(value, null) && current.get() === value) {
                }
            }
        }
    }
}
