package app.nps

import androidx.compose.animation.core.Easing
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * The NPS sheet's slide (NpsScreens' effect, restarted on each step) in its compiled constructor form (the trailing
 * continuation is null): ProgressAnimator over the same easing, offset, sheet height, bottom inset and step.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SheetAnimation(
    easing: Easing,
    offset: Animatable<Float, AnimationVector1D>,
    sheetHeight: Float,
    bottomInset: Float,
    stepState: State<*>,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    ProgressAnimator(easing, offset, sheetHeight, bottomInset, stepState as State<NpsStep>)()
}
