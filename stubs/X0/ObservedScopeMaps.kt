// Stand-in for SnapshotStateObserver's private read bookkeeping as its read observer (profile.ui.CallbackDispatcher
// kind 7) walks it: g the observer's lock over its scope maps, i its current ObservedScopeMap (b the scope being
// observed, d the read token, c that scope's reads, f each scope's reads, c(value, token, scope, reads) records a read).
// The real observer keeps its own private copy; this one holds what kind 7 records, per observer.
package X0

import androidx.collection.MutableObjectIntMap
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import java.util.WeakHashMap

class ObservedScopeMap {
    @JvmField var b: Any? = null
    @JvmField var d: Int = 0
    @JvmField var c: MutableObjectIntMap<Any?>? = null
    @JvmField val f = ScopeReads()

    /** The scopes that read each value. */
    val valueToScopes = HashMap<Any?, MutableSet<Any>>()

    /** Records that [scope] read [value] under [token]; a value read again under the same token is recorded once. */
    fun c(value: Any?, token: Int, scope: Any, reads: MutableObjectIntMap<Any?>) {
        val previous = reads.put(value, token, -1)
        if (previous != token) valueToScopes.getOrPut(value) { LinkedHashSet() }.add(scope)
    }
}

class ScopeReads {
    val map = HashMap<Any, MutableObjectIntMap<Any?>>()

    fun m(scope: Any, reads: MutableObjectIntMap<Any?>) {
        map[scope] = reads
    }
}

private val scopeMaps = WeakHashMap<SnapshotStateObserver, ObservedScopeMap>()

val SnapshotStateObserver.g: Any get() = this

val SnapshotStateObserver.i: ObservedScopeMap?
    get() = synchronized(scopeMaps) { scopeMaps.getOrPut(this) { ObservedScopeMap() } }
