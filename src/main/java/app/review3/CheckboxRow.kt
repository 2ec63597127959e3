package app.review3

import M0.callComposable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * A checkbox row in the compiled form that app.dispatch2.LambdaDispatcher kind 16 calls (changed flags, composer):
 * it holds its own checked state, which a tap toggles. (No caller hands it a label or a state.)
 */
@Suppress("UNUSED_PARAMETER")
fun CheckboxRow(changed: Int, composer: Composer) = composer.callComposable {
    var checked by remember { mutableStateOf(false) }
    Row {
        Checkbox(checked = checked, onCheckedChange = { checked = it })
    }
}
