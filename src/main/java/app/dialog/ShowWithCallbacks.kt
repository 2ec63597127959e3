package app.dialog

/**
 * Queues this dialog (BaseDialogFragment.showDialog) and tells the caller how the queue ended:
 * [onShown] when it was shown, [onNotShown] when it was refused or dropped.
 */
fun BaseDialogFragment.showWithCallbacks(onShown: () -> Any?, onNotShown: () -> Any?) =
    BaseDialogFragment.showDialog(this, null, true, object : DialogCallback {
        override fun onSuccess() {
            onShown()
        }

        override fun onFailure() {
            onNotShown()
        }
    })
