package ke

import app.dialog.BaseDialogFragment
import app.dialog.DialogCallback
import app.dialog.DialogTimingConfig

/** BaseDialogFragment's companion in compiled default form (hh.ComposeLambda kind 9). */
object a_2 {
    /** showDialogWithAdmission(dialog, finalAdmission, callback, keepQueued, timing) with the tag defaulted. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun l0(
        dialog: BaseDialogFragment, finalAdmission: Function1<Any?, Any?>, callback: DialogCallback?, keepQueued: Boolean,
        timing: DialogTimingConfig, mask: Int
    ) = BaseDialogFragment.showDialogWithAdmission(
        dialog, { activity -> finalAdmission(activity) as Boolean }, callback = callback, keepQueued = keepQueued,
        dialogTimingConfig = timing
    )
}
