package app.plan

import app.home.DiffItem
import app.workout.Workout

/** The row of the day the user is at (with its start button); otherwise a day row. */
data class MyPlanTodayItem(
    val dayNumber: Int,
    val workout: Workout,
    val blockItem: MyPlanBlockItem) : DiffItem {

    override fun isSameKind(item: Any?): Boolean = item is MyPlanTodayItem

    override fun getChangePayload(item: DiffItem?): Any? = null

    override fun isSameContent(item: Any?): Boolean = this == item
}
