// Library names: navigation-compose NavHost's transitionSpec (merged into app.animation2.MultiActionFunction's
// last kind) under the names it uses: ContentTransform(enter, exit, zIndex, sizeTransform),
// EnterTransition/ExitTransition (NONE = None), SizeEffect(SizeClip.DEFAULT) =
// SizeTransform with its default clip, AnimatedContentTransitionScope (initialState(),
// targetState() Java-style: `import transition.initialState` etc.).
package transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform

typealias SizeEffect = SizeTransform

val EnterTransition.Companion.NONE: EnterTransition get() = EnterTransition.None
val ExitTransition.Companion.NONE: ExitTransition get() = ExitTransition.None

/** SizeTransform's clip argument: DEFAULT = its default, clipping to the animated size. */
object SizeClip {
    const val DEFAULT: Boolean = true
}

fun SizeEffect(clip: Boolean): SizeTransform = SizeTransform(clip)

fun androidx.compose.animation.AnimatedContentTransitionScope<*>.initialState(): Any? = initialState
fun androidx.compose.animation.AnimatedContentTransitionScope<*>.targetState(): Any? = targetState
