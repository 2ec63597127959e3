package app.model

/** The main-goal answer as the guide's analytics labels it (GuideAnalyticsClick kind 1). */
enum class MainGoal {
    LOSE_WEIGHT, BUILD_MUSCLE, KEEP_FIT
}
