package app.nps

import androidx.compose.animation.core.Easing
import androidx.compose.runtime.State
import animation.AnimatedFloat
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The NPS sheet's slide (NpsScreens' effect, restarted on each step) in its compiled constructor form (the trailing
 * continuation is null): ProgressAnimator over the same easing, offset, sheet height, bottom inset and step.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SheetAnimation(
    easing: Easing,
    offset: AnimatedFloat,
    sheetHeight: Float,
    bottomInset: Float,
    stepState: State<*>,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    ProgressAnimator(easing, offset, sheetHeight, bottomInset, stepState as State<NpsStep>)()
}
