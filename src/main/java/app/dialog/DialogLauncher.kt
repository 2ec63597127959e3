package app.dialog

import android.os.Bundle

/**
 * BaseDialogFragment.showDialog in the compiled default-argument form that app.database.dao.MultiCaseLambda calls
 * (show(dialog, null, null, false, false, null, 127): every argument after the dialog left at its default). Only the
 * dialog and the bundle (mask bit 1 set: the default, none) are handed on; the queue's other options keep their defaults.
 */
object DialogLauncher {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun show(dialog: BaseDialogFragment, bundle: Bundle?, callback: Any?, unique: Boolean, persistent: Boolean, config: Any?, mask: Int) {
        BaseDialogFragment.showDialog(dialog, if (mask and 2 != 0) null else bundle)
    }
}
