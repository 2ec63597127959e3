package app.guide2

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DraggableState
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the slider from [current] to [target] and then calls [onFinished], if set.
 */
class AnimateToValue(
    val draggableState: DraggableState,
    val current: Float,
    val target: Float,
    val velocity: Float,
    val onFinished: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        draggableState.drag(MutatePriority.Default, AnimateFloatValue(current, target, velocity))
        // Runs only after the drag returns; if a higher-priority drag cancels it, onFinished is
        // skipped.
        onFinished?.invoke()
    }
}
