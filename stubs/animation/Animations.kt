// Library name: animateDpAsState (androidx.compose.animation.core) in compiled form under animation.Animations:
// animateDp(target in dp, spec or null for the default spring, composer, changed, default mask).
package animation

import M0.callComposable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.ui.unit.dp

object Animations {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun animateDp(target: Float, spec: AnimationSpec<Dp>?, composer: Composer, changed: Int, mask: Int): State<Dp> =
        composer.callComposable { animateDpAsState(target.dp, spec ?: spring(visibilityThreshold = Dp.VisibilityThreshold)) }

    /** Animatable(initial) for a Float (NpsScreens' sheet offset). */
    @JvmStatic
    fun animatable(initialValue: Float) = AnimationSpecs.animatable(initialValue)

    /** The same under the name animatedFloat (app.pricing.ui.ContentLambda kind 0: the reveal's alpha and scale). */
    @JvmStatic
    fun animatedFloat(initialValue: Float) = animatable(initialValue)

    /** tween(durationMillis, easing) in compiled form (bit 1 of defaults: no delay). */
    @JvmStatic
    fun <T> tween(durationMillis: Int, defaults: Int, easing: androidx.compose.animation.core.Easing) =
        AnimationSpecs.tween<T>(durationMillis, defaults, easing)
}
