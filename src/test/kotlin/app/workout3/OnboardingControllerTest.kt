/*
 * Checks the order OnboardingController moves through its steps for each FeedbackPosition, and
 * that an advance called from the wrong step is ignored. walk starts the controller at Trustpilot
 * and calls every advance method over and over, so only the one matching the current step takes
 * effect.
 */
package app.workout3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingControllerTest {
    /**
     * Returns each state seen, in first-seen order, and asserts the controller stays active
     * through the walk.
     */
    private fun walk(position: FeedbackPosition): List<Any?> {
        val controller = OnboardingController()
        controller.config = PostWorkoutFeedbackConfig(true, position)
        // Before any step is set, the controller reports itself inactive even with a config given.
        assertFalse(controller.isActive())
        // Sets the starting step directly through mutableState.
        controller.mutableState.value = OnboardingStep.Trustpilot
        val steps = mutableListOf<Any?>(controller.state.value)
        val advances = listOf(controller::advanceFromBadges, controller::advanceFromOptional,
            controller::advanceFromFeedback, controller::advanceFromTrustpilot)
        // Four rounds of all four advances are enough for the four transitions to Finish, because
        // only the matching advance moves the state.
        repeat(4) {
            for (advance in advances) {
                advance()
                steps += controller.state.value
            }
        }
        assertTrue(controller.isActive())
        // distinct() drops the repeats left by the advances that did nothing.
        return steps.distinct()
    }

    @Test
    fun feedbackComesAfterDoneOrAfterTheBadges() {
        // With AfterDone, Feedback comes straight after Trustpilot; with AfterBadge, it comes
        // after Badges.
        assertEquals(
            listOf(OnboardingStep.Trustpilot, OnboardingStep.Feedback, OnboardingStep.OptionalPages, OnboardingStep.Badges, OnboardingStep.Finish),
            walk(FeedbackPosition.AfterDone)
        )
        assertEquals(
            listOf(OnboardingStep.Trustpilot, OnboardingStep.OptionalPages, OnboardingStep.Badges, OnboardingStep.Feedback, OnboardingStep.Finish),
            walk(FeedbackPosition.AfterBadge)
        )
    }

    @Test
    fun anAdvanceFromAnotherStepDoesNothing() {
        val controller = OnboardingController()
        controller.advanceFromBadges()
        controller.advanceFromOptional()
        // From Idle, advanceFromBadges and advanceFromOptional leave the state unchanged.
        assertEquals(OnboardingStep.Idle, controller.state.value)
    }
}
