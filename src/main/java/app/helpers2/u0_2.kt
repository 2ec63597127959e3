package app.helpers2

import M0.callComposable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** hh.ComposeLambda kind 4's toggle row in compiled form (nothing else names it). */
object u0_2 {
    /** The row's label with a switch: on while [notSet] is false; a tap runs [onToggle] (kind 4 flips its flag). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(notSet: Boolean, onToggle: Function0<Unit>, row: Se.d_2, composer: Composer, changed: Int) =
        composer.callComposable {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(row.label, Modifier.weight(1f))
                Switch(checked = !notSet, onCheckedChange = { onToggle() })
            }
        }
}
