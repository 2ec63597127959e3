// Stands in for Room's internal invalidation-tracker observer map, as WorkoutLambdaDispatcher kind 2 hands a set of
// invalidated tables to each observer: the observers, keyed by what registered them, under one lock.
package app.ui.selection

import java.util.concurrent.locks.ReentrantLock

class DispatcherSelector {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    val entries: MutableMap<Any, Entry> = LinkedHashMap()

    /** An observer of table invalidations. */
    fun interface Entry {
        fun onTablesInvalidated(tables: Set<*>)
    }
}
