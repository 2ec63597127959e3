package callbacks

import androidx.fragment.app.DialogFragment

/**
 * A dialog's merged `() -> Unit` callback. Kind 21 (LogWeightHandler kind 0's onDismiss for LogWeightDialog): closes the
 * dialog, as the dialog's own content does with `onDismiss = { dismiss() }`.
 */
class DialogCallback(val dialog: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> (dialog as DialogFragment).dismiss()
            else -> throw IllegalArgumentException("no dialog callback of kind $kind")
        }
    }
}
