package actionbutton

import M0.callComposable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonStyle

/** An action button's state (ActionButtons.ActionButton): its word, whether it acts, and whether its work runs. */
class ButtonState(
    @JvmField val text: String = "",
    @JvmField val enabled: Boolean = true,
    @JvmField val loading: Boolean = false,
)

/** The guide's action button in compiled form (app.guide.ComposeLambda3's other kinds). */
object ActionButtons {
    /** A full-width button in [style] showing [state]: a tap calls [onClick] while it is enabled and not loading. */
    @Suppress("UNUSED_PARAMETER")
    fun ActionButton(
        onClick: () -> Unit,
        modifier: Modifier,
        state: ButtonState,
        style: ButtonStyle,
        composer: Composer,
        changed: Int,
    ) = composer.callComposable {
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            enabled = state.enabled && !state.loading,
            shape = RoundedCornerShape(style.cornerRadius.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(style.background), contentColor = Color(style.textColor)),
        ) {
            if (state.loading) CircularProgressIndicator(color = Color(style.textColor)) else Text(state.text)
        }
    }
}
