package app.units

import units.UnitSystem

/**
 * The weight goal that the plan calendar's header and charts draw (app.exercise.CalendarScreen): the unit, the current
 * weight and the target weight (OnboardingViewModel.weightGoal, the current/goal weight pair of weightLimitsFlow).
 */
data class WeightGoal(
    val unit: UnitSystem,
    val currentWeight: Int,
    val targetWeight: Int,
)
