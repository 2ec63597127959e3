/*
 * Checks FeedbackPresentation.currentElapsedMillis in each FeedbackPhase using Robolectric's
 * controllable uptime clock. The presentation stores 700 ms elapsed and a 3000 ms duration, and
 * the clock is moved 1200 ms past the start.
 */
package app.workout.review

import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackPresentationTest {
    /**
     * Only phase and startedAtMillis vary; the other values are fixed so each phase's result can
     * be traced to them.
     */
    private fun presentation(phase: FeedbackPhase, startedAt: Long) = FeedbackPresentation(
        feedback = null, phase = phase, startedAtMillis = startedAt, elapsedMillis = 700L,
        durationMillis = 3000L, generation = 1, smallCalories = "", title = "", description = "",
        calorieValue = "", calorieUnit = "",
    )

    @Test
    fun elapsedTimeRunsOnlyWhilePlayingAndIsKeptAfterwards() {
        val start = SystemClock.uptimeMillis()
        // Moves uptime forward by exactly 1200 ms, so "now minus start" is a known number.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1200))
        assertEquals(0L, presentation(FeedbackPhase.Hidden, start).currentElapsedMillis())
        assertEquals(0L, presentation(FeedbackPhase.Primed, start).currentElapsedMillis())
        // While Playing, the elapsed time is the live clock difference: 1200 ms, still under the
        // 3000 ms duration.
        assertEquals(1200L, presentation(FeedbackPhase.Playing, start).currentElapsedMillis())
        // Once Settled, the stored 700 ms is returned, not the clock difference.
        assertEquals(700L, presentation(FeedbackPhase.Settled, start).currentElapsedMillis())
    }
}
