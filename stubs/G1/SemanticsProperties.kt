// Library names: Compose's semantics properties as compiled code sets them on a SemanticsPropertyReceiver:
// u_2.c contentDescription, u_2.d role (the Role's packed value: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image).
package G1

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

object u_2 {
    /** The semantics properties' delegated-property references (SemanticsPropertiesKt's; the setters here read none of them). */
    @JvmField
    val a: Array<kotlin.reflect.KProperty<*>?> = arrayOfNulls(2)

    @JvmStatic
    fun c(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }

    @JvmStatic
    fun d(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = when (role) {
            0 -> Role.Button
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            else -> Role.Image
        }
    }
}
