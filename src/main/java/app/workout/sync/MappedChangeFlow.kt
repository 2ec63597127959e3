package app.workout.sync

import app.workout.Workout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import workout.remote.WorkoutRemoteConfig

/**
 * The repository's change flows as their collectors read them: kind 0 gives a template config's
 * workout (null while it is not loaded), kind 1 hands the value on as it is.
 */
class MappedChangeFlow(
    private val upstream: Flow<*>,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            when (kind) {
                0 -> collector.emit((value as WorkoutRemoteConfig?)?.data?.workout as Workout?)
                else -> collector.emit(value)
            }
        }
    }
}

