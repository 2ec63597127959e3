package app.dialog

import android.app.Activity

/**
 * The dialog queue's admission form under the name the merged lambdas call
 * (dispatch2.LambdaDispatcher kind 10, the Trustpilot prompt): show2(dialog, finalAdmission,
 * callback, keepQueued, timing, defaults mask) queues the dialog as
 * BaseDialogFragment.showDialogWithAdmission does (tag = the dialog's class name); the mask of the
 * compiled call is not read.
 */
object DialogLayoutFactory {
    @JvmStatic
    fun show2(
        dialog: BaseDialogFragment,
        finalAdmission: Function1<*, *>,
        callback: DialogCallback?,
        keepQueued: Boolean,
        dialogTimingConfig: DialogTimingConfig,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        BaseDialogFragment.showDialogWithAdmission(
            dialog,
            finalAdmission as (Activity) -> Boolean,
            callback = callback,
            keepQueued = keepQueued,
            dialogTimingConfig = dialogTimingConfig,
        )
    }
}
