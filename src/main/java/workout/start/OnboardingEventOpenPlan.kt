package workout.start

import app.workout.state.WorkoutEvent

/**
 * The onboarding start opens the plan: its first workout is loaded and selected (WorkoutSession) before this is sent on
 * BodyProfileViewModel.eventLog (StartOnboardingAction); without one, OnboardingEvent is sent instead.
 */
object OnboardingEventOpenPlan : WorkoutEvent()
