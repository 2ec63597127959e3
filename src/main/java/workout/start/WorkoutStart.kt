package workout.start

import app.workout.state.WorkoutEvent

/**
 * The onboarding steps are through (selectNextItem past the last step): sent on BodyProfileViewModel.eventLog, which
 * WSGuideFragment logs, as OnboardingEvent beside it.
 */
object WorkoutStart : WorkoutEvent()
