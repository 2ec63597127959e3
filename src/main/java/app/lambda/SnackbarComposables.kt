package app.lambda

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The snackbar host's composables (TextFieldComposables.kt) in compiled form, as WorkoutScreenKt calls them. */
object SnackbarComposables {
    @Suppress("UNCHECKED_CAST")
    private fun <R> Composer.call(block: @Composable () -> R): R = (block as (Composer, Int) -> R).invoke(this, 0)

    /** rememberStateHolder: the screen's one host. */
    @JvmStatic
    fun rememberSnackbarHost(composer: Composer): ActionHolder = composer.call { rememberStateHolder() }

    /** FadeVisibility over [host]; bit 1 of [default] leaves the modifier out; [content] is the notice's compiled lambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SnackbarHostView(modifier: Modifier?, host: ActionHolder, content: Any, composer: Composer, changed: Int, default: Int) {
        composer.call {
            FadeVisibility(if (default and 1 != 0 || modifier == null) Modifier else modifier, host) {
                (content as Function3<AnimatedVisibilityScope, Composer, Int, Unit>).invoke(this, currentComposer, 0)
            }
        }
    }
}

/** The notice label (TextFieldComposables.kt's StateLabel) in compiled form, as NotificationComposer calls it. */
object TextFieldComposables {
    @Suppress("UNCHECKED_CAST")
    private fun <R> Composer.call(block: @Composable () -> R): R = (block as (Composer, Int) -> R).invoke(this, 0)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun StateLabel(scope: AnimatedVisibilityScope, modifier: Modifier, host: ActionHolder, composer: Composer, changed: Int) {
        composer.call { with(scope) { StateLabel(modifier, host) } }
    }
}
