package okhttp3.internal.http2

import app.activities3.ActivitiesFragment
import app.activities4.ActivitiesAddDialog
import app.contracts.ActivityTracker
import app.contracts.FragmentViewWatcher

/**
 * The app's own merged no-argument action (not an OkHttp class): [b] picks the job, [a] is the
 * owner it runs on. Built as `c_2(owner, kind)` where a click, close or lazy value is needed.
 * Kind 17: ActivityTracker's lazy fragment watcher (the one registered with each activity's
 * fragment manager on create and unregistered on destroy).
 * Kind 18: the Activities page's add row, which opens the dialog to log an activity.
 * Kinds 3 and 5: the template popup's and the web dialog's close (dismiss); kind 2 the template page's back.
 * Kind 7: the finished workout's sync is done (startBackgroundWork hands it to the repository's syncInBackground);
 * nothing reads an answer from it, so it ends there.
 * Only the kinds written here run; the others (4, 9, 11, 21: guide, hh) are not written yet.
 */
class c_2(@JvmField val a: Any?, @JvmField val b: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (b) {
            // Kinds 3 and 5: a dialog's close (ActivityTemplateFragment2's popup, hh.ComposeLambda kind 17; WebDialog's, kind 19).
            // Kind 2: the activity template page's back (hh.ComposeLambda kind 16): up from the page.
            2 -> androidx.navigation.fragment.NavHostFragment.findNavController(a as androidx.fragment.app.Fragment).navigateUp()
            3, 5 -> (a as androidx.fragment.app.DialogFragment).dismiss()
            7 -> Unit
            17 -> return FragmentViewWatcher(a as ActivityTracker)
            18 -> {
                val fragment = a as ActivitiesFragment
                ActivitiesAddDialog().show(fragment.childFragmentManager, "ActivitiesAddDialog")
            }
            else -> throw IllegalArgumentException("c_2 kind $b is not written")
        }
        return Unit
    }
}
