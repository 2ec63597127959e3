/*
 * Fades in three alpha animatables together after a short pause, raises a loading flag, and later
 * raises a visibility flag, all as children of the caller's scope. The sequence takes 400 ms, then
 * 350 ms fades, with the visibility flag set 1000 ms after the call.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.DelayedReveal(
    alphaFirst: Animatable<Float, AnimationVector1D>,
    alphaSecond: Animatable<Float, AnimationVector1D>,
    alphaThird: Animatable<Float, AnimationVector1D>,
    loadingState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>
) {
    // 延迟400ms后开始动画
    delay(400)

    // Each fade is launched in the receiver scope, so all three run in parallel with the loading
    // flag.
    launch {
        alphaFirst.animateTo(1f, tween(350))
    }
    launch {
        alphaSecond.animateTo(1f, tween(350))
    }

    launch {
        alphaThird.animateTo(1f, tween(350))
    }
    launch {
        loadingState.value = true
    }

    // The fades end about 750 ms after the call, so the visibility flag is set once they have
    // finished.
    delay(600)
    visibleState.value = true
}
