package life.enerjoy.justfit.module.debug

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumptech.glide.e_2

/**
 * The debug subscribe page's open button (DebugSubscribeFragment): [onClick] while not [busy]; [text], or "Open"
 * when none is given. The other arguments are the button's defaults.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun e_2.Companion.a(onClick: () -> Unit, modifier: Modifier, busy: Boolean, text: String?, shape: Any?, colors: Any?, padding: Any?) {
    Button(onClick = onClick, modifier = modifier, enabled = !busy) { Text(text ?: "Open") }
}
