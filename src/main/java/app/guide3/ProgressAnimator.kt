package app.guide3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import profile.TrainingLevel
import app.ui.getEndProgressFraction
import app.ui.getStartProgressFraction

/**
 * Animates [animatable] to the progress fraction of the selected training level.
 */
class ProgressAnimator(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val stateHolder: State<TrainingLevel>,
    private val variant: Int
) : suspend (Any?) -> Any? {
    /** PlanSettingsCoroutine body 1's form: the launch's completion comes last but one and is not kept. */
    constructor(
        animatable: Animatable<Float, AnimationVector1D>,
        stateHolder: State<TrainingLevel>,
        completion: kotlin.coroutines.Continuation<*>?,
        variant: Int
    ) : this(animatable, stateHolder, variant)

    /** Launched as a coroutine body (PlanSettingsCoroutine body 1): runs [animate] once. */
    override suspend fun invoke(scope: Any?): Any? {
        animate()
        return Unit
    }

    /**
     * Animates to the start fraction for variant 0, else to the end fraction.
     */
    suspend fun animate() {

        // Reads the level once, when called; a later change needs another call.
        val animationProgress = if (variant == 0) {
            getStartProgressFraction(stateHolder.value)
        } else {
            getEndProgressFraction(stateHolder.value)
        }

        // Suspends until the animation finishes or the coroutine is cancelled.
        animatable.animateTo(animationProgress)
    }
}
