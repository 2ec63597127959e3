package app.ui.graphics

import M0.callComposable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The navigation buttons of the plan pages, in compiled form. */
object NavigationButtons {
    /**
     * The back arrow at the start of PlanComponentsKt.PlanStepTitle's bar: a tap runs [onClick]. [flag] (false at
     * the call) is not told: unused.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun back(changed: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit, flag: Boolean) {
        composer.callComposable {
            IconButton(onClick = onClick, modifier = modifier) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.Black)
            }
        }
    }
}
