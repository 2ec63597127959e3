/*
 * Sets accessibility semantics for a selectable item: variant 0 makes it a radio button and any
 * other variant makes it a checkbox. Both keep the given selected state.
 */
package app.workout.review

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected

class SemanticsConfigLambda(
    private val variant: Int,
    private val selected: Boolean,
    private val enabled: Boolean
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> {
                receiver.role = Role.RadioButton
                receiver.selected = selected
                // disabled() is called only for items that are not enabled, so an enabled item
                // carries no disabled property at all.
                if (!enabled) {
                    receiver.disabled()
                }
            }
            else -> {
                receiver.role = Role.Checkbox
                receiver.selected = selected
                if (!enabled) {
                    receiver.disabled()
                }
            }
        }
    }
}
