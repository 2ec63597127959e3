package app.bridelix

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The start-now section's entrance, launched once: the title, the step dots, the cards, the videos
 * and the button come in one after another (alphas to 1, offsets to 0, scales to 1); the step counter
 * reaches the first step with the dots, and the pulse counter starts once the button is in.
 * (The order follows the section's layout; the animations' timing is the library's default spring.)
 */
class EntranceAnimation(
    @JvmField val titleAlpha: Animatable<Float, AnimationVector1D>,
    @JvmField val titleOffset: Animatable<Float, AnimationVector1D>,
    @JvmField val stepsAlpha: Animatable<Float, AnimationVector1D>,
    @JvmField val stepsScale: Animatable<Float, AnimationVector1D>,
    @JvmField val stepsOffset: Animatable<Float, AnimationVector1D>,
    @JvmField val stepState: MutableIntState,
    @JvmField val cardsAlpha: Animatable<Float, AnimationVector1D>,
    @JvmField val cardsOffset: Animatable<Float, AnimationVector1D>,
    @JvmField val videosAlpha: Animatable<Float, AnimationVector1D>,
    @JvmField val videosOffset: Animatable<Float, AnimationVector1D>,
    @JvmField val buttonAlpha: Animatable<Float, AnimationVector1D>,
    @JvmField val buttonScale: Animatable<Float, AnimationVector1D>,
    @JvmField val pulseState: MutableIntState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    private suspend fun together(vararg moves: Pair<Animatable<Float, AnimationVector1D>, Float>) = coroutineScope {
        for ((animatable, target) in moves) launch { animatable.animateTo(target) }
    }

    private val body: suspend CoroutineScope.() -> Unit = {
        together(titleAlpha to 1f, titleOffset to 0f)
        together(stepsAlpha to 1f, stepsScale to 1f, stepsOffset to 0f)
        stepState.intValue = 1
        together(cardsAlpha to 1f, cardsOffset to 0f)
        together(videosAlpha to 1f, videosOffset to 0f)
        together(buttonAlpha to 1f, buttonScale to 1f)
        pulseState.intValue = pulseState.intValue + 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
