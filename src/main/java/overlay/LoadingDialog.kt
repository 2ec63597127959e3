package overlay

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * The loading dialog in compiled form (PlanCreationScreen: shown while the plan is being created): while
 * visible, a dialog with a spinner; a dismiss request goes to onDismiss.
 */
object LoadingDialog {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun show(visible: Boolean, onDismiss: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        composer.callComposable {
            if (visible) {
                Dialog(onDismissRequest = onDismiss) {
                    Box(Modifier.background(Color.White, RoundedCornerShape(12.dp)).padding(24.dp)) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}
