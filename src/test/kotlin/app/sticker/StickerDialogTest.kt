/*
 * Shows StickerDialog for a given scene through BaseDialogFragment.showDialog and checks what its
 * dismissal reports. It sets a fragment result under StickerDialog_Dismiss on the activity's
 * fragment manager, and it calls the stickerGotListeners entries only for the "got" scene. The
 * show helper resets DialogThrottle's shared queues and activity reference, then advances the main
 * looper so the dialog is up before the test acts.
 */
package app.sticker

import activity.template.StickerData
import android.app.Application
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.dialog.BaseDialogFragment
import app.dialog.DialogThrottle
import events.stickerGotListeners
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickerDialogTest {

    private val sticker = StickerData("w", "p", "f", "b", "Ten Workouts", "sub", 10, "You earned it", "Earned on day 10")

    private fun show(scene: String): Pair<StickerDialog, FragmentActivity> {
        // The queue is process-wide: start from an empty one.
        DialogThrottle.shownQueue.clear()
        DialogThrottle.pendingQueue.clear()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DialogThrottle.activityRef = WeakReference(activity)
        val dialog = StickerDialog()
        // As AchievementManager.showNextPending and the badge handlers show a sticker.
        BaseDialogFragment.showDialog(dialog, bundleOf("scene" to scene, "sticker" to sticker))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return dialog to activity
    }

    @Test
    fun anEarnedStickerShowsItsDialogAndTellsItsDismissal() {
        val (dialog, activity) = show("get")
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals("get", dialog.status)
        var dismissed = 0
        // The result listener is bound to the started activity, so a result set on dismissal is
        // delivered during the idle below.
        activity.supportFragmentManager.setFragmentResultListener("StickerDialog_Dismiss", activity) { _, _ -> dismissed++ }
        var got = 0
        val listener = { got++; Unit }
        // The listener list is process-wide, so the lambda is removed right after the idle and
        // before the assertions, which leaves no listener behind even when a check fails.
        stickerGotListeners.add(listener)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        stickerGotListeners.remove(listener)
        assertEquals(1, dismissed)
        assertEquals(0, got)  // only the "got" scene notifies
    }

    @Test
    fun closingAGotStickerNotifies() {
        // This is the same flow with the "got" scene: one dismissal gives exactly one listener
        // call.
        val (dialog, _) = show("got")
        var got = 0
        val listener = { got++; Unit }
        stickerGotListeners.add(listener)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        stickerGotListeners.remove(listener)
        assertEquals(1, got)
    }
}
