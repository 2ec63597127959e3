// Library names: Compose runtime snapshots under X0: Snapshot (g = its id). k_2 stands in for the runtime's
// internal SnapshotIdSet (a set of snapshot ids; n = set, a set with one more id), and m_2.d for its private
// openSnapshots (the ids of the snapshots taken and not yet closed), which CallbackMapper kind 6 updates under m_2.c
// after a new snapshot is taken.
package X0

import androidx.compose.runtime.snapshots.Snapshot

fun Snapshot.g(): Int = id

class k_2 private constructor(private val ids: Set<Int>) {
    fun n(id: Int): k_2 = if (id in ids) this else k_2(ids + id)

    companion object {
        @JvmField
        val EMPTY = k_2(emptySet())
    }
}

private var openSnapshotIds: k_2 = k_2.EMPTY

var m_2.d: k_2
    get() = openSnapshotIds
    set(value) {
        openSnapshotIds = value
    }
