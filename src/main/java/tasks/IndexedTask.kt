package tasks

import kotlinx.coroutines.CoroutineScope
import workoutflow.WorkoutPlayerViewModel

/**
 * A merged coroutine block, the job chosen by [kind]. 7 (SwitchFunction1 kind 26's guide job): the session's guide
 * follows the player's screen states while the view model lives.
 */
class IndexedTask(
    private val target: Any?,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> {
                val viewModel = target as WorkoutPlayerViewModel
                val guide = viewModel.session.guide ?: return
                viewModel.stateSource.holder.state.collect { guide.onState(it) }
            }
            else -> throw IllegalStateException("IndexedTask kind $kind")
        }
    }
}
