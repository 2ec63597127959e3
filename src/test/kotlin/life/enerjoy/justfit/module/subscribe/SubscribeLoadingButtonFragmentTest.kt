/*
 * Hosts the loading-button fragment in a bare activity with a chosen number of free days. It then
 * reads the loading state the fragment leaves in the activity's discount view model, once with no
 * trial days and once with seven.
 */
package life.enerjoy.justfit.module.subscribe

import android.app.Application
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.mainthread.MainThreadHelper
import app.subscribe.DiscountViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscribeLoadingButtonFragmentTest {
    /**
     * Builds a new activity on each call and sets the main context. It adds the fragment
     * synchronously and drains the main looper, so posted work has run before the state is read.
     */
    private fun show(freeDays: Int): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MainThreadHelper.setMainContext(activity.application)
        val fragment = SubscribeLoadingButtonFragment().apply { arguments = bundleOf("free_day" to freeDays) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun withoutTrialDaysTheLoadingReportsAtOnceAndWithThemItHoldsTheScreen() {
        val none = show(0)
        // The pair holds the free days and false, and it is already set once the looper has
        // drained.
        assertEquals(0 to false, ViewModelProvider(none)[DiscountViewModel::class.java].loadingState.value)

        val trial = show(7)
        // the animation's end reports to the host, which removes the page (no host here: it stays)
        assertEquals(7 to false, ViewModelProvider(trial)[DiscountViewModel::class.java].loadingState.value)
        trial.onBackPressedDispatcher.onBackPressed()
        assertFalse(trial.isFinishing)
    }
}
