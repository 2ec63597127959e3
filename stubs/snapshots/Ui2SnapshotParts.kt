// Snapshot parts under the names app.compose.ComposeLambda kinds 9, 10, 16 use:
// DeferredEntry stands in for the runtime's state object that records which readers read it (StateObjectImpl, internal);
// SnapshotObserver for SnapshotStateObserver's private pending-changes queue and executor.
package snapshots

import java.util.concurrent.atomic.AtomicReference

open class DeferredEntry {
    var readerKinds: Int = 0

    fun isReadIn(kind: Int): Boolean = (readerKinds and kind) != 0
}

class SnapshotObserver(val onChangedExecutor: (() -> Unit) -> Unit) {
    /** Pending change sets: null, one set, or a list of sets. */
    val state = AtomicReference<Any?>(null)
    val changed = ArrayList<Set<*>>()
    /** sendNotifications' lock, its re-entry flag and the observed scope maps (app.dispatch3.ThunkDispatcher kind 16). */
    val lock = Any()
    var notifying = false
    val scopeMaps = snapshot.ScopeMaps()

    /** Takes the pending change sets; true when there were any. */
    fun drainChanges(): Boolean {
        val pending = state.getAndSet(null) ?: return false
        if (pending is Set<*>) changed.add(pending) else for (set in pending as List<*>) changed.add(set as Set<*>)
        return true
    }

    /** Runs [block] as the reads of [scope] (SnapshotStateObserver.observeReads; app.subscribe.SelectionState kind 2). */
    fun <T : Any> observeReads(scope: T, onValueChangedForScope: (T) -> Unit, block: () -> Unit) {
        block()
    }

    fun onChange(block: Function0<Any?>) {
        onChangedExecutor { block.invoke() }
    }
}
