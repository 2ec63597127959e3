// Stands in for the dispose blocks of two library DisposableEffects (ui.compose.DispatchingFunction1): kind 13 a
// clickable's press cleanup (a press still held is cancelled on its interaction source and the held press cleared),
// kind 16 NavHost's (each visible back-stack entry's transition is completed on the compose navigator); kinds 5-8 the
// transition stand-ins' (j0.InfiniteTransitionState, j0.n0_2) animations and child transitions leaving them.
package app.disposables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

class DisposeCallback(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            13 -> {
                val pressed = first as MutableState<Any?>
                val press = pressed.value as PressInteraction.Press?
                if (press != null) {
                    (second as MutableInteractionSource?)?.tryEmit(PressInteraction.Cancel(press))
                    pressed.value = null
                }
            }
            16 -> {
                val navigator = second as ComposeNavigator
                for (entry in (first as State<List<*>>).value) {
                    navigator.onTransitionComplete(entry as NavBackStackEntry)
                }
            }
            // The Transition stand-in's effects (MultiCaseLambda kinds 16-18): the child transition, the deferred
            // animation's state and the animation state leave the transition.
            5 -> (first as j0.InfiniteTransitionState).a.remove(second as j0.D_2)
            6 -> (first as j0.n0_2).j.remove(second as j0.n0_2)
            7 -> (second as j0.j0_2).data?.let { (first as j0.n0_2).i.remove(it) }
            8 -> (first as j0.n0_2).i.remove(second as j0.m0_2)
            else -> throw IllegalArgumentException("DisposeCallback kind $kind")
        }
    }
}
