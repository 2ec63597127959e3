// Stands in for Compose animation-core's Transition.animateTo frame loop (launched undispatched by MultiCaseLambda kind
// 15): while its scope is active, each frame is handed to the transition unless it is being seeked.
package L0

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

class g_2(private val transition: j0.n0_2, private val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            withFrameNanos { if (!transition.isSeeking) transition.onFrame(it) }
        }
    }
}
