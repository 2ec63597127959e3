package app.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.guide2.ToggleButton

/**
 * The guide's continue button (app.guide2's ToggleButton) as compiled screens call it: its arguments in order, the
 * composer, the changed flags and the mask of the arguments left to their defaults (bit 2 textRes, 3 loading,
 * 4 clickEnabled).
 */
object ContinueButtons {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun continueButton(
        modifier: Modifier, enabled: Boolean, textRes: Int, loading: Boolean, clickEnabled: Boolean, onClick: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val block: @Composable () -> Unit = {
            ToggleButton(
                modifier = modifier,
                enabled = enabled,
                textRes = if (defaults and 4 != 0) 2131952219 else textRes,
                loading = if (defaults and 8 != 0) false else loading,
                clickEnabled = if (defaults and 16 != 0) true else clickEnabled,
                onClick = onClick,
            )
        }
        (block as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
