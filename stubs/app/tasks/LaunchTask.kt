// Stands in for a Compose foundation coroutine (foundation 1.8's text context-menu node; the served 1.7 has none) in its
// compiled form: kind 1 = show the node's context menu through the provider and wait until it closes
// (WorkoutLambdaDispatcher kind 0 launches it in the node's scope).
package app.tasks

import app.contextmenu.ContextMenuProvider
import app.workout.handlers.ContextMenuRequest
import kotlinx.coroutines.CoroutineScope

class LaunchTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val continuation: Any?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> (second as ContextMenuProvider).showContextMenu(third as ContextMenuRequest)
            else -> throw IllegalStateException("LaunchTask kind $kind")
        }
    }
}
