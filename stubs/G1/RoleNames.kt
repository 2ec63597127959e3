// Library name: Compose's semantics Role from its packed value in compiled form (0 Button, 1 Checkbox, 2 Switch,
// 3 RadioButton, 4 Tab, 5 Image), as G1.u_2.d reads it.
package G1

import androidx.compose.ui.semantics.Role

fun g_2(value: Int): Role = when (value) {
    0 -> Role.Button
    1 -> Role.Checkbox
    2 -> Role.Switch
    3 -> Role.RadioButton
    4 -> Role.Tab
    else -> Role.Image
}
