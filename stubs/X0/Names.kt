// Library names: Compose runtime snapshots under X0: SnapshotStateObserver; m_2 stands in for the snapshot
// internals that the global snapshot manager's loop reads (c its lock, j.h the pending changes, a() applying them:
// Snapshot.sendApplyNotifications, which applies only when the global snapshot holds changes).
package X0

import androidx.compose.runtime.snapshots.Snapshot

object m_2 {
    @JvmField val c = Any()

    class PendingChanges {
        /** Whether changes may be pending; a() checks them again before applying. */
        fun h(): Boolean = true
    }

    class GlobalSnapshotRef {
        @JvmField val h = PendingChanges()
    }

    @JvmField val j = GlobalSnapshotRef()

    @JvmStatic fun a() = Snapshot.sendApplyNotifications()

    /** readable(record, state): the record as the current snapshot reads it; the stand-in records hold one value, so the record. */
    @JvmStatic fun t(record: Any?, state: Any?): Any? = record
}
