// Library names: the Compose runtime's read-without-observation steps (the body of Snapshot.withoutReadObservation):
// current() = Snapshot.currentThreadSnapshot, makeNonObservable = Snapshot.makeCurrentNonObservable, restore =
// Snapshot.restoreNonObservable, Snapshot.readObserver() = its readObserver.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package observation

import androidx.compose.runtime.snapshots.Snapshot

object SnapshotObservation {
    @JvmStatic fun current(): Snapshot? = Snapshot.currentThreadSnapshot

    @JvmStatic fun makeNonObservable(snapshot: Snapshot?): Snapshot = Snapshot.makeCurrentNonObservable(snapshot)

    @JvmStatic fun restore(snapshot: Snapshot?, nonObservable: Snapshot, observer: ((Any) -> Unit)?) =
        Snapshot.restoreNonObservable(snapshot, nonObservable, observer)
}

fun Snapshot.readObserver(): ((Any) -> Unit)? = readObserver
