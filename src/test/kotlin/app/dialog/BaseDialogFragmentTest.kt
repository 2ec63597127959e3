/*
 * Drives BaseDialogFragment's queued showing through DialogThrottle on a real FragmentActivity
 * under Robolectric. The throttle finds its host through activityRef, which each test sets by
 * hand. Showing happens only when the main looper is idled, so each step idles it for 100 ms
 * before asserting. The first test shows that a second dialog waits in pendingQueue until the
 * first is dismissed. The second shows that showDialogWithAdmission's predicate, given the
 * activity, decides whether the dialog is added or the callback's onFailure runs.
 */
package app.dialog

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseDialogFragmentTest {

    /**
     * The two subclasses differ only in the name getName2 returns, which gives two distinct
     * dialogs to queue.
     */
    class FirstDialog : BaseDialogFragment() {
        override fun getName2() = "First"
    }

    class SecondDialog : BaseDialogFragment() {
        override fun getName2() = "Second"
    }

    @Test
    fun queuedDialogShowsAndTheNextWaitsUntilItIsDismissed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // What ActivityTracker records for the resumed activity.
        DialogThrottle.activityRef = WeakReference(activity)
        val first = FirstDialog()
        val second = SecondDialog()
        BaseDialogFragment.showDialog(first)
        first.showDialog()  // the same tag again: refused, as unique is the default
        BaseDialogFragment.showDialog(second)
        // Nothing is shown until the main looper runs its queued work, and 100 ms covers it here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertTrue(first.dialog!!.isShowing)
        assertFalse(second.isAdded)
        // === checks that the pending entry holds this very instance, not just another dialog of
        // the same class.
        assertTrue(DialogThrottle.pendingQueue.single().dialog === second)

        // Dismissing the first dialog is what lets the throttle move the next one out of
        // pendingQueue.
        first.dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertFalse(first.isAdded)
        assertTrue(second.dialog!!.isShowing)
        assertTrue(DialogThrottle.pendingQueue.isEmpty())
    }

    @Test
    fun aDialogShowsOnlyWhenItsFinalAdmissionTakesTheActivity() {
        // The queues belong to DialogThrottle, not to a test instance, so they are emptied to keep
        // the first test's entries out of this one.
        DialogThrottle.shownQueue.clear()
        DialogThrottle.pendingQueue.clear()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DialogThrottle.activityRef = WeakReference(activity)
        var failures = 0
        val callback = object : DialogCallback {
            override fun onFailure() { failures++ }
            override fun onSuccess() {}
        }
        val refused = FirstDialog()
        // As the rate alert after a workout: its screen must still be the one in front.
        BaseDialogFragment.showDialogWithAdmission(refused, { it !== activity }, callback = callback)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(refused.isAdded)
        // Exactly one failure is counted, for the refused dialog.
        assertTrue(failures == 1)

        val admitted = SecondDialog()
        BaseDialogFragment.showDialogWithAdmission(admitted, { it === activity }, callback = callback)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(admitted.dialog!!.isShowing)
        // Still 1, because the admitted dialog adds no failure.
        assertTrue(failures == 1)
        // Dismissed and idled so the dialog doesn't stay showing after the test.
        admitted.dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
