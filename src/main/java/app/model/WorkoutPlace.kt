package app.model

/** The workout-place answer as the guide's analytics labels it (GuideAnalyticsClick, other kinds). */
enum class WorkoutPlace {
    YOGA_MAT, BED_WITH_COACH, NO_PREFERENCE
}
