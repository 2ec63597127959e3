package popup

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.deeplink.AutoLoginManager as DeepLinkPendingTracker

/**
 * The popups on screen (feature WorkoutDoneFragment offers the rating prompt only while none is): a popup is added when
 * showPopup shows it and removed when it is destroyed.
 */
object PopupQueue {
    val activePopups = ArrayList<DialogFragment>()
}

/**
 * Shows this dialog with [args] over the activity in front (DeepLinkPendingTracker's resumed activity, as
 * UpgradeAlertManager shows its dialog) and keeps it in PopupQueue.activePopups while it exists; nothing is shown when no
 * activity is in front.
 */
fun DialogFragment.showPopup(args: Bundle) {
    val activity = DeepLinkPendingTracker.resumedActivity?.get() as? FragmentActivity ?: return
    arguments = args
    PopupQueue.activePopups.add(this)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) PopupQueue.activePopups.remove(this)
    })
    show(activity.supportFragmentManager, javaClass.simpleName)
}
