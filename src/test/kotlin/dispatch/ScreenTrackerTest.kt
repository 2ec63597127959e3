/*
 * Checks that ScreenTracker.launchWorkout turns its arguments into an activity start. The test
 * launches from the application context and reads the recorded intent back through Robolectric's
 * shadow. It then compares the target class and each extra under its key.
 */
package dispatch

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenTrackerTest {
    @Test
    fun launchWorkoutOpensThePlayerWithTheExtrasItReads() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Round, origin page and VIP flag are passed by name; type 3 and round 2 differ, so two
        // swapped int extras would fail.
        ScreenTracker.launchWorkout(app, "w12", 3, round = 2, fromPage = "MyPlanDetail", isNeedVip = true)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ScreenTracker.WORKOUT_ACTIVITY, intent.component?.className)
        assertEquals("w12", intent.getStringExtra("KEY_ARG_WORKOUT_ID"))
        // Each read's default (0, false) differs from the expected value, so a missing extra fails
        // the test instead of passing.
        assertEquals(3, intent.getIntExtra("KEY_ARG_WORKOUT_TYPE", 0))
        assertEquals(2, intent.getIntExtra("KEY_ARG_WORKOUT_ROUND", 0))
        assertEquals("MyPlanDetail", intent.getStringExtra("KEY_ARG_FROM_PAGE"))
        assertTrue(intent.getBooleanExtra("KEY_ARG_IF_NEED_VIP", false))
    }
}
