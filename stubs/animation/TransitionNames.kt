// Stand-ins for Compose animation's seekable-transition internals that app.dispatch5's copies read: Y_2 the state
// (v its target, Y its mutex, e the composed state, c the current state, X a continuation waiting for the composed
// state; c0(fraction, target) seeks: the target becomes current), q0_2 the shared snapshot observer (b, lazily
// started) and its change callback (a, which re-reads nothing: the state is read again on the next frame).
package animation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

class Y_2(initial: Any?) {
    @JvmField var v: Any? = initial
    @JvmField val Y = Mutex()
    @JvmField var e: Any? = initial
    @JvmField val c: MutableState<Any?> = mutableStateOf(initial)
    @JvmField var X: Continuation<Any?>? = null
    @JvmField var fraction = 0f

    fun c0(fraction: Float, target: Any?, continuation: Continuation<*>): Any? {
        this.fraction = fraction
        v = target
        c.value = target
        return Unit
    }
}

object q0_2 {
    @JvmField val a: (Any) -> Unit = {}
    @JvmField val b: Lazy<Any?> = lazy { SnapshotStateObserver { it() }.also { it.start() } }
}
