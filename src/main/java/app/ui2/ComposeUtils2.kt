package app.ui2

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.resume

/**
 * Shared helpers of the screens: the navigation controller of a fragment, resuming a callback's
 * continuation once, interpolation and a flow held as state.
 */
object ComposeUtils2 {

    /** The NavController of the navigation graph that hosts [fragment]. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun navController(fragment: Fragment): NavController = findNavController(fragment)

    /** Resumes [continuation] with [value] unless it was already resumed or cancelled. */
    @JvmStatic
    fun <T> resumeSafely(continuation: CancellableContinuation<T>, value: T) {
        if (continuation.isActive) continuation.resume(value)
    }

    /** The value [fraction] of the way from [start] to [stop]. */
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction

    /** [flow] held as a state in [scope], [initial] until it first emits. */
    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, initial: T, scope: CoroutineScope): StateFlow<T> =
        flow.stateIn(scope, SharingStarted.Eagerly, initial)
}
