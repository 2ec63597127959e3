package session

import app.workout.Workout

/**
 * The workout the onboarding's start picked for the plan it opens (StartOnboardingAction selects the plan's first workout
 * before it sends OnboardingEventOpenPlan): the template it was loaded from and the workout.
 */
object WorkoutSession {
    @JvmField
    var templateId: Int = 0

    @JvmField
    var workout: Workout? = null

    fun select(templateId: Int, workout: Workout) {
        this.templateId = templateId
        this.workout = workout
    }
}
