/*
 * Moves one float animatable to a target chosen from the current NpsStep each time the suspend
 * invoke runs. Because the step is read from a State, every call sees the latest step.
 */
package app.nps

import animation.AnimationSpecs
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State

class ProgressAnimator(
    private val animationSpec: Easing,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val screenHeight: Float,
    private val bottomInset: Float,
    private val phase: State<NpsStep>,
) {
    public suspend operator fun invoke() {
        // Every branch shares one tween built from 330, 2 and the injected easing.
        val spec = AnimationSpecs.tween<Float>(330, 2, this.animationSpec)
        when (phase.value) {
            NpsStep.INTERACTIVE -> {
                // The target is measured from the screen height. For example, with screenHeight
                // 2000 and bottomInset 48, the value goes to 2000 - 390 - 48 = 1562.
                this.animatable.animateTo(this.screenHeight - 390.0f - bottomInset, spec)
            }

            NpsStep.THANKS -> {
                this.animatable.animateTo(0.0f, spec)
            }

            NpsStep.THANKS_TO_ASK -> {
                // This is the same target as INTERACTIVE, so leaving the thanks step returns to
                // the identical offset.
                this.animatable.animateTo(this.screenHeight - 390.0f - bottomInset, spec)
            }

            // The survey's own steps leave the sheet where it is.
            else -> Unit
        }
    }
}
