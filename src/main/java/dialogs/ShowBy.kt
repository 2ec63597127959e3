package dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialog.DialogThrottle

/**
 * Shows this dialog on the activity in front (the one that app.session.ActivityTracker saw
 * resumed last). With no such activity, or one whose state is already saved, nothing is shown.
 */
fun DialogFragment.showBy() {
    val activity = DialogThrottle.activityRef?.get() as? FragmentActivity ?: return
    val manager = activity.supportFragmentManager
    if (manager.isStateSaved) return
    show(manager, javaClass.simpleName)
}
