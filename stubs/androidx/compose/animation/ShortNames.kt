// Library names: Compose animation's AnimatedVisibility(visibleState, modifier, enter, exit, label, content) in compiled
// form under the short name androidx.compose.animation.b_2.b (a null modifier/label takes the default).
package androidx.compose.animation

import M0.callComposable
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        visibleState: MutableTransitionState<Boolean>, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition,
        label: String?, content: ComposableLambda, composer: Composer, changed: Int,
    ) {
        composer.callComposable {
            AnimatedVisibility(visibleState, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility") {
                content.invoke(this, currentComposer, 0)
            }
        }
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) in compiled form (defaults mask last). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition,
        label: String?, content: ComposableLambda, composer: Composer, changed: Int, default: Int,
    ) {
        composer.callComposable {
            AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility") {
                content.invoke(this, currentComposer, 0)
            }
        }
    }
}
