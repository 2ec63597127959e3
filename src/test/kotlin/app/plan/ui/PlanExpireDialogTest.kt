/*
 * Shows the plan-expiry dialog in a bare FragmentActivity, then reads its Compose semantics tree
 * to check two of its texts and to tap its button, expecting the fragment to be removed
 * afterwards. DialogThrottle's queues and its activity reference are reset before the dialog is
 * shown through BaseDialogFragment.showDialog. The private helpers locate the Compose root under
 * the dialog's view, flatten its semantics tree and read each node's text.
 */
package app.plan.ui

import life.enerjoy.justfit.main.AppDriver
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.dialog.BaseDialogFragment
import app.dialog.DialogThrottle
import java.lang.ref.WeakReference
import java.time.Duration
import life.enerjoy.justfit.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanExpireDialogTest {

    /**
     * Runs the main looper's tasks that fall due within 500 ms of its clock, so pending fragment
     * transactions and dialog work finish before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Depth-first search over the children in index order; it returns the first ViewRootForTest it
     * finds, or null when no Compose view is below.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order: a parent always comes before its descendants, so the last match in this list is
     * the deepest one on its branch.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * A node may hold several text entries, which are joined with ", "; a node with no Text
     * property gives "", which never contains a label.
     */
    private fun SemanticsNode.text(): String =
        config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: ""

    @Test
    fun theExpiryNoticeShowsItsTextsAndItsButtonClosesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // DialogThrottle's queues and activity reference persist across tests, so they are reset
        // before showDialog runs against this activity.
        DialogThrottle.shownQueue.clear()
        DialogThrottle.pendingQueue.clear()
        DialogThrottle.activityRef = WeakReference(activity)
        val dialog = PlanExpireDialog()
        // As ActionDispatcher2 shows it when the plan has run out.
        BaseDialogFragment.showDialog(dialog)
        idle()
        // The fragment's dialog is null until the show has run, which is why the looper is idled
        // first.
        assertTrue(dialog.dialog!!.isShowing)

        val nodes = composeRoot(dialog.requireView())!!.semanticsOwner.rootSemanticsNode.all()
        val texts = nodes.map { it.text() }
        assertTrue(texts.any { it.contains(activity.getString(R.string.plan_expire_dialog_plan_expire_content_3)) })
        assertTrue(texts.any { it.contains(activity.getString(R.string.plan_expire_dialog_plan_expire_content_2)) })
        // The card also takes clicks (to keep them from the page behind) and holds every text, so
        // the button is the innermost clickable node with its label.
        val button = nodes.lastOrNull {
            // The test uses contains rather than equality because the card's merged text holds the
            // label along with every other text on the card.
            it.text().contains(activity.getString(R.string.plan_expire_dialog_plan_expire_content)) &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        assertNotNull(button)

        assertTrue(AppDriver.tap(button!!))
        idle()
        // After idling, isAdded is false only once the button's click has dismissed the fragment.
        assertFalse(dialog.isAdded)
    }
}
