package app.compose.lambda

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ContentPanel's effect in compiled form, `ToggleAnimationCoroutine(animatable, flag, null, 3)`: the suspend lambda's
 * constructor (its captures, the completion, then the kind). It runs app.exercise.ToggleAnimationCoroutine of that
 * kind (the animatable goes to 1, then the flag is set) as the LaunchedEffect block.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ToggleAnimationCoroutine(
    animatable: Animatable<Float, AnimationVector1D>,
    visibleState: MutableState<Any?>,
    completion: Continuation<*>?,
    kind: Int,
): suspend (CoroutineScope) -> Unit {
    val task = app.exercise.ToggleAnimationCoroutine(animatable, visibleState, kind)
    return { task.invoke() }
}
