package app.billing

import androidx.fragment.app.FragmentActivity
import app.dialog.DialogThrottle
import app.dialog.QueuedDialog

/**
 * A posted task; kind picks the job. Kind 15 is the dialog queue's dispatch (DialogThrottle.pool).
 */
class DelayedRunnable(val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            15 -> dispatchDialogs()
            else -> throw IllegalStateException("DelayedRunnable kind $kind")
        }
    }

    /**
     * Shows the pending dialog of the best priority (the lowest number; the earliest among equals) on the
     * resumed activity. While a dialog is shown, the next waits (DialogThrottle sends this again when
     * it is dismissed) and those that don't keep queued fail.
     */
    private fun dispatchDialogs() {
        val pending = DialogThrottle.pendingQueue
        if (DialogThrottle.shownQueue.isNotEmpty()) {
            pending.filter { !it.queued }.forEach {
                pending.remove(it)
                it.callback?.onFailure()
            }
            return
        }
        val activity = DialogThrottle.activityRef?.get() as? FragmentActivity ?: return
        val manager = activity.supportFragmentManager
        if (manager.isStateSaved) return
        val next: QueuedDialog = pending.minByOrNull { it.dialogTimingConfig.priority } ?: return
        pending.remove(next)
        // The final admission may refuse this activity: the dialog is dropped as a failure.
        if (next.finalAdmission?.invoke(activity) == false) {
            next.callback?.onFailure()
            return
        }
        if (next.arguments != null) next.dialog.arguments = next.arguments
        DialogThrottle.shownQueue.add(next.dialog)
        next.dialog.show(manager, next.tag)
        next.callback?.onSuccess()
    }
}
