package app.plan2

import profile.GoalType

/** A plan's main goal: the user's goal type (LoseWeight, GainWeight, KeepFit). */
typealias PlanGoal = GoalType

/** Reads a plan's stored main goal; an unknown or missing value is LoseWeight (PlanViewModel's start value). */
object MyPlanGoal {
    fun fromRawValue(raw: String?): PlanGoal =
        GoalType.entries.firstOrNull { it.value.equals(raw, ignoreCase = true) } ?: GoalType.LoseWeight
}
