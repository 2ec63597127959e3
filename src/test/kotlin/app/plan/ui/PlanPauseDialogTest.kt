package app.plan.ui

import android.app.Application
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.dialog.BaseDialogFragment
import app.dialog.DialogThrottle
import app.mainthread.MainThreadHelper
import app.nps.tapText
import java.lang.ref.WeakReference
import life.enerjoy.justfit.R
import life.enerjoy.justfit.main.AppDriver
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
class PlanPauseDialogTest {
    @Test
    fun pausingThePlanOpensTheAccountsSubscriptionPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MainThreadHelper.setMainContext(activity.application)
        DialogThrottle.shownQueue.clear()
        DialogThrottle.pendingQueue.clear()
        DialogThrottle.activityRef = WeakReference(activity)
        // As ActionDispatcher2 shows it for a plan that is still in onboarding.
        BaseDialogFragment.showDialog(PlanPauseDialog(), bundleOf("arg_is_boost" to false))
        AppDriver.idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PlanPauseDialog>().single()

        assertTrue(tapText(dialog.requireView(), activity.getString(R.string.plan_pause_dialog_plan_pause_content_2)))
        val page = Uri.parse(shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(page.path!!.endsWith("my-account"))
        // Signed out, the page opens without a session.
        assertEquals(listOf("subscription", "", "native_app", ""),
            listOf("tab", "cancel_from", "entry_source", "sid").map { page.getQueryParameter(it) })
        AppDriver.idle(500)
        assertTrue(!dialog.isAdded)
    }
}
