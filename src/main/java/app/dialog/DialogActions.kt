package app.dialog

import androidx.fragment.app.DialogFragment

/**
 * A dialog page's dismiss callback, as its compiled content takes it (LambdaDispatcher kinds 23 and 24): kind 1 for
 * StickerDialogFragment, kind 2 for StickerDialog. Both close the dialog, as each page's own content does on a tap.
 */
class DialogActions(private val dialog: DialogFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
