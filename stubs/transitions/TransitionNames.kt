// Library names: Compose animation's enter/exit transitions as NpsScreens names them: EnterTransitions.NONE /
// ExitTransitions.NONE (EnterTransition.None, ExitTransition.None), Fades.fadeIn/fadeOut(spec, defaults) in compiled form
// (bit 2 of defaults: the default initial/target alpha 0).
package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec

object EnterTransitions {
    @JvmField val NONE: EnterTransition = EnterTransition.None
}

object ExitTransitions {
    @JvmField val NONE: ExitTransition = ExitTransition.None
}

object Fades {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun fadeIn(spec: FiniteAnimationSpec<Float>, defaults: Int): EnterTransition = androidx.compose.animation.fadeIn(spec)

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun fadeOut(spec: FiniteAnimationSpec<Float>, defaults: Int): ExitTransition = androidx.compose.animation.fadeOut(spec)
}
