package app.billing

import androidx.fragment.app.FragmentActivity
import app.activities.ActivitiesCustomData
import app.activities.ActivitiesCustomInfo
import app.activities3.ActivitiesCaloriesHelper
import app.activities3.WorkoutsAdapter
import app.dialog.DialogThrottle
import app.dialog.QueuedDialog
import app.mainthread.MainThreadHelper
import json.GsonUtils

/**
 * A posted task; kind picks the job. Kind 15 is the dialog queue's dispatch (DialogThrottle.pool); kind 23 is
 * ActivitiesCaloriesHelper's start thread, which reads the activities that can be logged.
 */
class DelayedRunnable(val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            15 -> dispatchDialogs()
            23 -> loadActivityCatalog()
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

    /**
     * The activities catalog (Configs/Activities.json, ActivitiesCustomData through WorkoutsAdapter's type): each group's
     * sports under its name in ActivitiesCaloriesHelper.cachedHistory, which the add list shows group by group.
     */
    private fun loadActivityCatalog() {
        val data = MainThreadHelper.getMainContext().assets.open("Configs/Activities.json").bufferedReader().use {
            GsonUtils.createGson().fromJson<ActivitiesCustomData>(it, WorkoutsAdapter().type)
        }
        @Suppress("UNCHECKED_CAST")
        val groups = ActivitiesCaloriesHelper.cachedHistory as HashMap<String, List<ActivitiesCustomInfo>>
        synchronized(groups) { data.date.forEach { groups[it.typeName] = it.sport } }
    }
}
