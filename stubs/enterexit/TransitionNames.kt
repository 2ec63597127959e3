// Library names: Compose animation's enter/exit transitions in WorkoutComposables' compiled form:
// EnterTransition; ExitSpec(TransitionData(fade, slide, changeSize, ScaleSpec(scale, origin, spec), hold, mask)) is the
// exit that the data holds (here scaleOut), so ScaleSpec gives scaleOut(spec, scale, origin); Transitions (scaleIn,
// slideInVertically, fadeIn, slideOutVertically, fadeOut in compiled form: a set mask bit leaves the spec or offset default).
package enterexit

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntOffset

@Suppress("UNCHECKED_CAST")
fun ScaleSpec(scale: Float, origin: Long, spec: Any?): ExitTransition =
    scaleOut(spec as FiniteAnimationSpec<Float>, scale, TransformOrigin(Float.fromBits((origin shr 32).toInt()), Float.fromBits(origin.toInt())))

@Suppress("UNUSED_PARAMETER")
fun TransitionData(fade: Any?, slide: Any?, changeSize: Any?, scale: ExitTransition?, hold: Any?, mask: Int): ExitTransition =
    scale ?: ExitTransition.None

fun ExitSpec(data: ExitTransition): ExitTransition = data

@Suppress("UNCHECKED_CAST")
object Transitions {
    @JvmStatic fun scaleIn(initialScale: Float, spec: Any?): EnterTransition = scaleIn(spec as FiniteAnimationSpec<Float>, initialScale)

    @JvmStatic fun slideInVertically(spec: Any?, offset: Function1<Any?, Any?>): EnterTransition =
        slideInVertically(spec as FiniteAnimationSpec<IntOffset>) { offset(it) as Int }

    @JvmStatic fun slideOutVertically(spec: Any?, offset: Function1<Any?, Any?>): ExitTransition =
        slideOutVertically(spec as FiniteAnimationSpec<IntOffset>) { offset(it) as Int }

    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun fadeIn(spec: Any?, mask: Int): EnterTransition = fadeIn(spec as FiniteAnimationSpec<Float>)

    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun fadeOut(spec: Any?, mask: Int): ExitTransition = fadeOut(spec as FiniteAnimationSpec<Float>)
}
