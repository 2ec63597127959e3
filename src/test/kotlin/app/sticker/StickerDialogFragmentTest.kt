/*
 * Shows StickerDialogFragment through BaseDialogFragment.showDialog with a challenge sticker and
 * reads the texts its Compose content exposes. The helpers walk the view tree. A Compose root
 * hands over its unmerged semantics tree, whose Text values are gathered parent before children.
 * Plain view groups are searched child by child, so the result keeps tree order.
 */
package app.sticker

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.dialog.BaseDialogFragment
import app.dialog.DialogThrottle
import app.sticker2.LocalStickerData
import app.sticker2.StickerDialogData
import java.lang.ref.WeakReference
import java.time.Duration
import life.enerjoy.justfit.R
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
class StickerDialogFragmentTest {

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The unmerged tree is read so that each Text node counts on its own rather than folded into
     * its parent.
     */
    private fun collect(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { collect(it) }

    @Test
    fun aChallengeStickerShowsItsNameAndTheScenesText() {
        // DialogThrottle's queues and activity reference are shared across tests, so they are
        // emptied and pointed at this test's activity before showing.
        DialogThrottle.shownQueue.clear()
        DialogThrottle.pendingQueue.clear()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DialogThrottle.activityRef = WeakReference(activity)
        val sticker = LocalStickerData(
            R.drawable.abdomen, R.drawable.abdomen, R.drawable.abdomen, R.drawable.abdomen, R.string.achievement, 0, 1,
            StickerDialogData(R.string.achievements, R.string.achievements_sub, R.string.achievements, R.drawable.abdomen),
        )
        val dialog = StickerDialogFragment()
        // As the profile's achievement handlers open a New Year challenge sticker.
        BaseDialogFragment.showDialog(dialog, bundleOf("scene" to "got", "sticker" to sticker, "activityType" to "newYear"))
        // Advancing the main looper by 100 ms runs work the show queued there before the dialog is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(dialog.dialog!!.isShowing)
        // Only the sticker's name string and the scene data's second string are expected, in that
        // order; the list equality also proves that the other string ids passed in produce no
        // text.
        assertEquals(listOf(activity.getString(R.string.achievement), activity.getString(R.string.achievements_sub)), texts(dialog.requireView()))
    }
}
