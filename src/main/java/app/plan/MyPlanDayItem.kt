/*
 * Day row data: any two day items count as the same kind, and content matches only when all three
 * fields are equal.
 */
package app.plan

import app.home.DiffItem
import app.workout.Workout

data class MyPlanDayItem(
    val dayNumber: Int,
    val workout: Workout,
    val blockItem: MyPlanBlockItem) : DiffItem {

    override fun isSameKind(item: Any?): Boolean {
        return item is MyPlanDayItem
    }

    override fun getChangePayload(item: DiffItem?): Any? {
        return null
    }

    override fun isSameContent(item: Any?): Boolean {
        return this == item
    }
}
