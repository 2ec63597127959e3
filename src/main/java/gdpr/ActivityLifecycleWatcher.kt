/*
 * Once registered, watches every activity. It attaches a WatcherCallback to the consent reading
 * screen when that screen is created and unregisters itself when the screen is destroyed. It also
 * dismisses the consent dialog if the dialog's host activity is destroyed while not finishing.
 */
package gdpr

import android.app.Activity
import android.app.Application
import android.os.Bundle
import callbacks.WatcherCallback
import androidx.appcompat.app.AlertDialog
import life.enerjoy.gdpr.LEGdprAssentReadActivity
import app.startup.BaseApplication

class ActivityLifecycleWatcher : Application.ActivityLifecycleCallbacks {
    private val activity: Activity
    private val dialog: AlertDialog

    constructor(activity: Activity, dialog: AlertDialog) {
        this.activity = activity
        this.dialog = dialog
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is LEGdprAssentReadActivity) {
            activity.callback = WatcherCallback(this, 16)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is LEGdprAssentReadActivity) {
            // Unregistering here ties this watcher to one reading screen, so later screens are not
            // seen by this instance.
            BaseApplication.instance
                .unregisterActivityLifecycleCallbacks(this)
        }


        if (activity === this.activity) {
            dismissDialogIfNotFinishing()
        }
    }

    fun dismissDialogIfNotFinishing() {
        // Returns early when the host is finishing or the dialog is already hidden, so dismiss is
        // called only on a showing dialog.
        if (this.activity.isFinishing() || !this.dialog.isShowing()) {
            return
        }
        this.dialog.dismiss()
    }
}
