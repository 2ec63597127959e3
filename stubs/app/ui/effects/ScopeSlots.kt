// Stands in for Compose foundation MutatorMutex's private pieces as app.ui.effects.ScopedCoroutine (a written-out
// mutateWith body) uses them: MutatePriority; ScopeSlotValue is a claim (priority + the claiming job);
// ScopeSlot holds the current claim and the lock. claim() takes the slot unless a claim of higher priority holds it,
// cancelling the claim it replaces.
package app.ui.effects

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class ScopeSlotValue(val priority: MutatePriority, val job: Job)

class ScopeSlot {
    val current = AtomicReference<ScopeSlotValue?>(null)
    val mutex = Mutex()

    companion object {
        @JvmStatic
        fun claim(slot: ScopeSlot, value: ScopeSlotValue) {
            while (true) {
                val old = slot.current.get()
                if (old != null && value.priority < old.priority) {
                    throw kotlinx.coroutines.CancellationException("Current mutation had a higher priority")
                }
                if (slot.current.compareAndSet(old, value)) {
                    old?.job?.cancel()
                    return
                }
            }
        }
    }
}
