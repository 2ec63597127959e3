// Stand-ins for Compose foundation internals that app.dispatch5's library kinds and other compiled copies pass around
// under n0's short names: F_2/Z_2 drag targets, d0_2 a drag scope, s0_2 a scroll
// scope, l_2 a draggable node's state (d whether a drag runs, c its mutator mutex, b the scope it runs in), g_2 a
// bring-into-view request (a its bounds provider, b the waiting continuation).
package n0

import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation

class F_2
class Z_2
class d0_2
/** A scroll scope of ScrollingLogic (a: the ScrollingLogic that it scrolls through; the guide's ComposeLambda 24). */
class s0_2(@JvmField val a: u0_2)

class l_2(@JvmField val b: Any?) {
    @JvmField val d: MutableState<Any?> = mutableStateOf(false)
    @JvmField val c = MutatorMutex()
}

class g_2(@JvmField val a: Function0<*>, @JvmField val b: Continuation<Unit>)
