// Library name: Compose animation's animateFloatAsState in compiled form under animation.e_2.b(targetValue, animationSpec
// (null: the default spring), label, finishedListener, composer, changed) (ProfileComposables.ProgressBar).
package animation

import M0.callComposable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object e_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        targetValue: Float, animationSpec: AnimationSpec<Float>?, label: String, finishedListener: ((Float) -> Unit)?,
        composer: Composer, changed: Int,
    ): State<Float> = composer.callComposable {
        animateFloatAsState(targetValue, animationSpec ?: spring(), label = label, finishedListener = finishedListener)
    }
}
