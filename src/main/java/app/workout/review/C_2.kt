package app.workout.review

import M0.callComposable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A composable over an animated fraction in compiled form (hh.ComposeLambda kind 7 restarts it; nothing else names it). */
object C_2 {
    /** The fraction drawn as a bar filled to [progress]'s current value. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(progress: Animatable<Float, AnimationVector1D>, composer: Composer, changed: Int) = composer.callComposable {
        LinearProgressIndicator(progress = progress.value, modifier = Modifier.fillMaxWidth())
    }
}
