package screens

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** Effects that a screen sets up while it is shown. */
object ScreenEffects {
    /**
     * While in the composition, a back press runs [onBack] instead of leaving the screen. [enabled] null
     * means always.
     */
    @Composable
    @JvmStatic
    fun BackPressEffect(enabled: Boolean?, onBack: () -> Unit) {
        BackHandler(enabled ?: true, onBack)
    }
}
