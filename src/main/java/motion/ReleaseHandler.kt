package motion

import androidx.compose.runtime.MutableState
import androidx.compose.ui.util.lerp
import app.guide2.AnimateToValue
import app.guide2.DragDeltaHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.abs

/**
 * The slider's gesture end in compiled form (app.guide2.RulerLayout, JfSlider's gestureEndAction): snaps the thumb to
 * the nearest tick (AnimateToValue, then [onFinished]), or reports the finish at once when it sits on one and no drag runs.
 */
class ReleaseHandler(
    private val offset: MutableState<Float>,
    private val tickFractions: List<*>,
    private val minPx: FloatRef,
    private val maxPx: FloatRef,
    private val scope: CoroutineScope,
    private val dragState: DragDeltaHandler,
    private val onFinished: (() -> Unit)?,
    private val kind: Int,
) : (Float) -> Unit {
    override fun invoke(velocity: Float) {
        val current = offset.value
        val target = tickFractions
            .map { lerp(minPx.element, maxPx.element, (it as Number).toFloat()) }
            .minByOrNull { abs(it - current) } ?: current
        if (current != target) {
            scope.launch(block = AnimateToValue(dragState, current, target, velocity, onFinished))
        } else if (!dragState.isDragging.value) {
            onFinished?.invoke()
        }
    }
}
