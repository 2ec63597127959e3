// Library names: Compose animation's content transitions (androidx.compose.animation) under the names that
// app.lambdas.LambdaDispatcher (kinds 2-5, the onboarding nav host's enter/exit transitions) calls.
// slideIn/slideOut = slideInHorizontally/slideOutHorizontally (the offset is the app's (Any?) -> Any? lambda);
// scaleIn/scaleOut(scale, spec) = scaleIn/scaleOut(spec, scale); fadeIn(spec, defaults) is fadeIn in compiled
// form (the mask leaves the initial alpha at its default).
package transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset

object AnimationSpecHelper {
    fun slideIn(animationSpec: FiniteAnimationSpec<IntOffset>, initialOffsetX: (Any?) -> Any?): EnterTransition =
        androidx.compose.animation.slideInHorizontally(animationSpec) { initialOffsetX(it) as Int }

    fun slideOut(animationSpec: FiniteAnimationSpec<IntOffset>, targetOffsetX: (Any?) -> Any?): ExitTransition =
        androidx.compose.animation.slideOutHorizontally(animationSpec) { targetOffsetX(it) as Int }

    fun scaleIn(initialScale: Float, animationSpec: FiniteAnimationSpec<Float>): EnterTransition =
        androidx.compose.animation.scaleIn(animationSpec, initialScale)

    fun scaleOut(targetScale: Float, animationSpec: FiniteAnimationSpec<Float>): ExitTransition =
        androidx.compose.animation.scaleOut(animationSpec, targetScale)

    @Suppress("UNUSED_PARAMETER")
    fun fadeIn(animationSpec: FiniteAnimationSpec<Float>, defaults: Int): EnterTransition =
        androidx.compose.animation.fadeIn(animationSpec)
}
