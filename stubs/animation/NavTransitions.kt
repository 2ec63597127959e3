// Library names: compose-animation's transitions as the onboarding nav host's transition lambdas
// (app.dispatch2.ArgumentDispatcher kinds 21-28) build them: AnimatedContentTransitionScope<*>;
// Transitions fadeIn/scaleOut/fadeOut/expandIn in compiled argument order (target value before the spec);
// OffsetLambda = SlideOffsetLambda, SlideData = Slide, EnterSpec/ExitSpec = EnterTransitionImpl/ExitTransitionImpl.
package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

typealias OffsetLambda = SlideOffsetLambda
typealias SlideData = Slide

fun EnterSpec(data: TransitionData): EnterTransition = EnterTransitionImpl(data)

fun ExitSpec(data: TransitionData): ExitTransition = ExitTransitionImpl(data)

object Transitions {
    @JvmStatic fun fadeIn(spec: FiniteAnimationSpec<Float>): EnterTransition = androidx.compose.animation.fadeIn(spec)

    @JvmStatic fun fadeOut(targetAlpha: Float, spec: FiniteAnimationSpec<Float>): ExitTransition =
        androidx.compose.animation.fadeOut(spec, targetAlpha)

    @JvmStatic fun scaleOut(targetScale: Float, spec: FiniteAnimationSpec<Float>): ExitTransition =
        androidx.compose.animation.scaleOut(spec, targetScale)

    @JvmStatic fun expandIn(spec: FiniteAnimationSpec<IntSize>): EnterTransition = androidx.compose.animation.expandIn(spec)
}
