package app.plan.ui

import app.plan2.MyPlanDayItem

/**
 * A click on a plan day (PlanDayItem): kind 0 is the day's tile, kind 1 its badge; both hand the day to [onDayClick].
 */
class DayItemClick(
    private val onDayClick: (MyPlanDayItem) -> Unit,
    private val day: MyPlanDayItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onDayClick(day)
    }
}
