package app.model

import profile.GoalType

/** The main-goal answer as the guide's analytics labels it (GuideAnalyticsClick kind 1). */
enum class MainGoal {
    LOSE_WEIGHT, BUILD_MUSCLE, KEEP_FIT;

    companion object {
        /** The label of the stored main goal (OnboardingViewModel.bodyWeightSource holds a GoalType). */
        fun of(goal: GoalType): MainGoal = when (goal) {
            GoalType.LoseWeight -> LOSE_WEIGHT
            GoalType.GainWeight -> BUILD_MUSCLE
            GoalType.KeepFit -> KEEP_FIT
        }
    }
}
