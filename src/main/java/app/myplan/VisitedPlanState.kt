package app.myplan

import plan.PlanWorkoutItem

/** The plan days visited ahead of the plan, keyed by day number (MyPlanManager.visitedPlanState). */
data class VisitedPlanState(val dataList: MutableMap<Int, PlanWorkoutItem>)
