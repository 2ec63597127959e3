package effects

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import workoutroute.WorkoutRouteModel

/** WorkoutGroupContent's effect once loading ended without a workout (kind 1): the route leaves. */
class RouteFallbackEffect(
    private val model: WorkoutRouteModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.onLoadFailed()
    }
}
