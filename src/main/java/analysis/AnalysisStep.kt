package analysis

/**
 * The steps that the plan-loading screen shows in turn, in this order: the profile (weight and
 * height), the focus areas, the metabolism (gender, weight, height, age), the activity level.
 */
enum class AnalysisStep {
    AnalyzingProfile,
    AdaptingWorkoutArea,
    CalculatingMetabolism,
    AdjustingActivityLevel,
}
