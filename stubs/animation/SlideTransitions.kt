// Library names: compose-animation's slide enter/exit transitions in compiled form: TransitionData(fade, slide, changeSize,
// scale, hold, mask) holds the parts given (MyPlanSettingFragment's panels give a Slide only), EnterTransitionImpl /
// ExitTransitionImpl of it are the public slideIn/slideOut of that Slide; SlideOffsetLambda turns the panel's one-axis
// offset function into the slide's IntOffset (kinds 1 and 3, the vertical slide-in's and slide-out's: offset of the
// height); AnimationSpecHelper.defaultSpring is spring()'s default spec and fadeOut(spec, mask) fadeOut's default.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class Slide(val animationSpec: FiniteAnimationSpec<IntOffset>, val slideOffset: (IntSize) -> IntOffset)

class SlideOffsetLambda(private val offset: Function1<*, *>, val kind: Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, (offset as (Any?) -> Any?).invoke(size.height) as Int)
}

class TransitionData(
    val fade: Any? = null, val slide: Slide? = null, val changeSize: Any? = null, val scale: Any? = null, val hold: Any? = null,
    val mask: Int = 0,
)

fun EnterTransitionImpl(data: TransitionData): EnterTransition =
    data.slide?.let { slideIn(it.animationSpec, it.slideOffset) } ?: EnterTransition.None

fun ExitTransitionImpl(data: TransitionData): ExitTransition =
    data.slide?.let { slideOut(it.animationSpec, it.slideOffset) } ?: ExitTransition.None

object AnimationSpecHelper {
    @JvmField val defaultSpring: SpringSpec<Float> = spring()

    /** fadeOut(animationSpec) in compiled form: a null spec (mask bit 0) is fadeOut's default. */
    @JvmStatic fun fadeOut(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        if (spec == null) fadeOut() else fadeOut(spec)
}

/** The Float Animatable that AnimationSpecs.animatable makes (compiled code casts remembered values to it). */
typealias Animatable = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
