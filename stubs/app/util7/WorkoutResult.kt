// Stands in for Compose runtime's internal Latch (the gate of a pausable frame clock) as ObserverAdapter's else-kind opens it:
// its lock, open flag, the waiting continuations and the spare list swapped in when it opens.
package app.util7

import kotlin.coroutines.Continuation

class WorkoutResult {
    @JvmField
    val lock = Any()

    @JvmField
    var isOpen = true

    @JvmField
    var awaiters: MutableList<Continuation<Unit>> = ArrayList()

    @JvmField
    var spareList: MutableList<Continuation<Unit>> = ArrayList()
}
