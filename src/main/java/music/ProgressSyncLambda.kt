package music

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

/**
 * The music slider's playback sync (a LaunchedEffect block keyed on the progress and the drag flag): while no drag is
 * in progress, the slider follows the playback progress. It finishes without suspending.
 */
class ProgressSyncLambda(
    val progress: Float, val dragging: MutableState<Any?>, val sliderPosition: MutableFloatState, val completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (dragging.value != true) {
            sliderPosition.floatValue = progress
        }
        return Unit
    }
}
