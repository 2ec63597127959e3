/*
 * Runs one of several dialog callbacks, chosen by kind. showAlert installs kind 0 as the dismiss
 * listener and passes kind 1 as the second callback to showWithCallbacks. Kinds 2 to 5 read back
 * the arguments showAlert put on the dialog. The default kind handles the close button and updates
 * FourMinAlertManager's counts.
 */
package app.bridelix.animation

import V2.U
import V2.b0
import app.ui.path.BrideLixAlertFragment

class AlertDialogCallback(
    private val kind: Int,
    private val dialog: BrideLixAlertFragment,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // Checks identity, so a callback from an older dialog never clears a newer current
            // dialog.
            if (FourMinAlertManager.currentDialog === dialog) FourMinAlertManager.currentDialog = null
            Unit
        }
        1 -> {
            if (FourMinAlertManager.currentDialog === dialog) FourMinAlertManager.currentDialog = null
            Unit
        }
        // A missing path_id yields an empty string.
        2 -> dialog.U().getString("path_id") ?: ""
        3 -> dialog.U().getInt("close_button_title_res")
        // Rebuilds the trigger from the ordinal that showAlert stored; an ordinal outside the
        // entries throws.
        4 -> AlertTrigger.entries[dialog.U().getInt("trigger_ordinal")]
        5 -> dialog.U().getLong("account_generation")
        6 -> {
            dialog.m0()
            Unit
        }
        else -> {
            // Close button: only counts when the dialog belongs to the current account generation
            if (dialog.durationMs.value == FourMinAlertManager.accountGeneration) {
                // The count never goes below zero; going from 1 to 0 also zeroes the last show
                // time, which lifts shouldShowAlert's one-per-day block.
                if (FourMinAlertManager.alertShowCount > 0) FourMinAlertManager.alertShowCount--
                if (FourMinAlertManager.alertShowCount == 0) FourMinAlertManager.alertLastShowTime = 0L
                // After two closes, dismissCount is 2 and shouldShowAlert refuses for the rest of
                // the process.
                FourMinAlertManager.dismissCount++
                dialog.b0()
                if (FourMinAlertManager.currentDialog === dialog) FourMinAlertManager.currentDialog = null
            }
            Unit
        }
    }
}
