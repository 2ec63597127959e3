// Stands in for Compose ui's GlobalSnapshotManager state under ui.r0_2: b = whether an apply notification is already
// scheduled (cleared before each apply).
package ui

object r0_2 {
    @JvmField val b = java.util.concurrent.atomic.AtomicBoolean(false)
}
