package workoutcommon

import app.result.Success
import app.ui.workout.GroupRouteState
import app.workout4.WorkoutActionViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * WorkoutGroupContent's loader (kind 1): the workout of [workoutId] from the action view model's repository (its
 * fetchWorkout with [workoutType] as the source); the answer is the route's state after loading (no workout on an error).
 */
class WorkoutFetchBlock(
    private val workoutId: String,
    private val actionViewModel: WorkoutActionViewModel?,
    private val workoutType: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        GroupRouteState(false, (actionViewModel?.fetchWorkout(workoutId, workoutType) as? Success)?.value)
}
