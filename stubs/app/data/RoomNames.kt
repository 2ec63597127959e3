// Room 2.7 names that PlanSuspendTask's merged kinds run: androidx.room.Transactor (the connection a
// use-connection block gets, task 27); TableChangeTracker stands in for the internal trigger-based invalidation tracker
// (task 24): checkChangedTables answers the ids of the tables changed since the last check and clears them.
package app.data

import kotlin.coroutines.Continuation

class TableChangeTracker {
    val changedTableIds = LinkedHashSet<Int>()

    companion object {
        @JvmStatic
        fun checkChangedTables(tracker: TableChangeTracker, continuation: Continuation<*>): Any? =
            synchronized(tracker.changedTableIds) {
                val changed = tracker.changedTableIds.toSet()
                tracker.changedTableIds.clear()
                changed
            }
    }
}
