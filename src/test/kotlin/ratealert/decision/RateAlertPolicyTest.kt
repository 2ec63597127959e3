/*
 * Walks RateAlertPolicy.decideAndShow through each refusal in turn. It changes one stored field at
 * a time, so every earlier check passes before the next one is hit. The decide helper captures the
 * DecisionResult given to the callback, and returns null unless that callback runs before
 * decideAndShow returns.
 */
package ratealert.decision

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.mainthread.MainThreadHelper
import clock.AppClock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rate alert's rule (the app-open alert from the start, the workout-done one), each refusal reported once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateAlertPolicyTest {
    /**
     * One hour in milliseconds, for setting lastShownTime relative to AppClock.now().
     */
    private val hour = 60L * 60L * 1000L

    private fun decide(timing: AlertTiming, isNewTiming: Boolean): DecisionResult? {
        var result: DecisionResult? = null
        RateAlertPolicy.decideAndShow(timing, isNewTiming, null) { result = it }
        return result
    }

    @Test
    fun theAlertIsRefusedWithinADayOnceRatedAfterFourShowsAndAfterTheFirstWorkoutDone() {
        MainThreadHelper.setMainContext(ApplicationProvider.getApplicationContext<Application>())
        with(RateAlertPolicy) {
            // 23 hours ago is within a day, so the interval refuses. Setting 25 hours below clears
            // that check for every later case.
            lastShownTime = AppClock.now() - 23 * hour
            assertEquals(NotShown(DecisionReason.RatingIntervalNotReached), decide(AlertTiming.AppOpenMain, true))
            lastShownTime = AppClock.now() - 25 * hour
            isRated = true
            assertEquals(NotShown(DecisionReason.AlreadyRated), decide(AlertTiming.AppOpenMain, true))
            isRated = false
            // Four shows reach the maximum. Dropping back to 3 lets the later checks be reached.
            rateAlertCount = 4
            assertEquals(NotShown(DecisionReason.MaximumShowCountReached), decide(AlertTiming.AppOpenMain, true))
            rateAlertCount = 3
            isWorkoutFirstDoneTimingShown = true
            assertEquals(NotShown(DecisionReason.WorkoutDoneTimingAlreadyShown), decide(AlertTiming.WorkoutDone, false))
            // A user shown the alert under the old rules (a count per timing) gets no new timing, and an old one once.
            setTimingAlertCount(AlertTiming.WorkoutDone, 1)
            // With a recorded per-timing count, a new timing is refused, and an old timing already
            // shown is refused too.
            assertEquals(NotShown(DecisionReason.LegacyNewTimingNotEligible), decide(AlertTiming.AppOpenMain, true))
            assertEquals(NotShown(DecisionReason.LegacyTimingAlreadyShown), decide(AlertTiming.WorkoutDone, false))
        }
    }
}
