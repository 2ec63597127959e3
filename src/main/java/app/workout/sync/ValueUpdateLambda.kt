/*
 * Runs one of two suspend jobs chosen by kind, taking its untyped constructor arguments by cast.
 * Kinds 0 and 1 fetch a workout from the remote source by name. They pass label as an Int, the
 * stored last modify time, the default time zone id, and the OR of the shared BooleanRef and flag.
 * Other kinds end a pending Compose press: they emit Cancel or Release for it and clear the
 * holder.
 */
package app.workout.sync

import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

/**
 * Each kind casts owner, state, label and lock to different types, so arguments that do not match
 * the kind throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class ValueUpdateLambda<T>(
    private val kind: Int,
    private val owner: Any?,
    private val state: Any,
    private val label: Any,
    private val lock: Any?,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> T {
    // Kinds 0 and 1 give the remote Result<WorkoutRemoteConfig>, the others Unit: T is the caller's.
    override suspend fun invoke(scope: CoroutineScope): T = invoke() as T

    suspend fun invoke(): Any? {
        when (kind) {
            0, 1 -> {
                val manager = owner as WorkoutRepository
                val name = state as String
                // The last argument is true when either lock's element or flag is true.
                return manager.remoteSource.fetchWorkout(
                    name,
                    label as Int,
                    manager.getLastModifyTime(name),
                    TimeZone.getDefault().id,
                    (lock as Ref.BooleanRef).element || flag
                )
            }
            else -> {
                val holder = state as MutableState<PressInteraction.Press?>
                val value = holder.value
                // A null value means no press is pending, so nothing is emitted or cleared.
                if (value != null) {
                    val source = lock as MutableInteractionSource?
                    val interaction: Interaction = if (flag) PressInteraction.Cancel(value) else PressInteraction.Release(value)
                    // flag true emits Cancel, false emits Release; a null source skips emission,
                    // yet the holder is still cleared below.
                    source?.emit(interaction)
                    holder.value = null
                }
                return Unit
            }
        }
    }
}
