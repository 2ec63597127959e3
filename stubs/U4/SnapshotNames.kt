// Library names: Compose runtime's snapshot companion as compiled code reaches it (Snapshot.withoutReadObservation
// inlined): Snapshot; q = currentThreadSnapshot, e = a snapshot's readObserver, s = makeCurrentNonObservable,
// u = restoreNonObservable (the runtime's published internals, handed on to).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package U4

import androidx.compose.runtime.snapshots.Snapshot

fun Snapshot.Companion.q(): Snapshot? = currentThreadSnapshot
fun Snapshot.e(): ((Any) -> Unit)? = readObserver
fun Snapshot.Companion.s(previous: Snapshot?): Snapshot = makeCurrentNonObservable(previous)
fun Snapshot.Companion.u(previous: Snapshot?, nonObservable: Snapshot, observer: ((Any) -> Unit)?) =
    restoreNonObservable(previous, nonObservable, observer)
