// Library names: Compose runtime's snapshot calls as app.task.BackgroundTask kind 3 (compose-ui-text's background text
// measurement) compiled them: Snapshot (restore = leave the entered snapshot for the previous one),
// Lock2.currentSnapshot = Snapshot.current, the mutable snapshot's takeNestedSnapshot = takeNestedMutableSnapshot, makeCurrent
// = enter it (the runtime's makeCurrent/restoreCurrent are internal; unsafeEnter/unsafeLeave are their public forms),
// applyChanges().commit() = apply().check().
@file:OptIn(ExperimentalComposeApi::class)

package snapshot

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotApplyResult

object Lock2 {
    @JvmStatic
    fun currentSnapshot(): Snapshot = Snapshot.current
}

fun androidx.compose.runtime.snapshots.MutableSnapshot.takeNestedSnapshot(readObserver: ((Any) -> Unit)?, writeObserver: ((Any) -> Unit)?): androidx.compose.runtime.snapshots.MutableSnapshot =
    takeNestedMutableSnapshot(readObserver, writeObserver)

fun Snapshot.makeCurrent(): Snapshot? = unsafeEnter()

fun Snapshot.Companion.restore(previous: Snapshot?) = Snapshot.current.unsafeLeave(previous)

fun androidx.compose.runtime.snapshots.MutableSnapshot.applyChanges(): SnapshotApplyResult = apply()

fun SnapshotApplyResult.commit() = check()
