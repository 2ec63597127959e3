// Stands in for a Compose foundation modifier node's press-interaction bookkeeping in compiled form (WorkoutLambdaDispatcher
// kind 5 is its focus/show change; nothing in the app makes one): items = the presses still held, pendingTarget = the
// interaction source they were sent to, scope = the node's coroutine scope. When it hides, each held press is cancelled on
// the source (DispatchTask kind 0) and the set is emptied.
package app.workout.review

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

class ActionDispatcher(
    @JvmField val scope: CoroutineScope,
    @JvmField var pendingTarget: MutableInteractionSource?
) {
    @JvmField
    val items: MutableSet<PressInteraction.Press> = LinkedHashSet()

    /** Whether the node is shown (focused); onShow/onHide follow it. */
    var isShown = false
        private set

    fun onShow() {
        isShown = true
    }

    fun onHide() {
        isShown = false
    }
}

/** Kind 0: cancels a held press on the dispatcher's interaction source. */
class DispatchTask(
    @JvmField val dispatcher: ActionDispatcher,
    @JvmField val item: Any?,
    @JvmField val continuation: Any?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> dispatcher.pendingTarget?.emit(PressInteraction.Cancel(item as PressInteraction.Press))
            else -> throw IllegalStateException("DispatchTask kind $kind")
        }
    }
}
