package workout.start

import app.workout.state.WorkoutEvent

/**
 * The onboarding flow moves on without starting a workout (the recommend page's later click, a paused or inactive path);
 * sent on BodyProfileViewModel.eventLog, which WSGuideFragment logs.
 */
object OnboardingEvent : WorkoutEvent()
