/*
 * Holds the free plan's requested item together with its list of plan items, which may contain
 * nulls.
 */
package app.myplan

import plan.PlanWorkoutItem

public data class MyPlanWorkoutState(
    public val requestedWorkoutItem: PlanWorkoutItem?,
    public val dataList: MutableList<PlanWorkoutItem?>
)
