package app.plan

import app.home.DiffItem

/**
 * The plan day's header row on the detail page: the day, its workout's length in seconds and
 * calories, and the cover image.
 */
data class MyPlanDetailHeaderItem(
    val dayNumber: Int,
    val exerciseDuration: Int,
    val exerciseCal: Int,
    val headerImageUrl: String) : DiffItem {

    override fun isSameKind(item: Any?): Boolean = item is MyPlanDetailHeaderItem

    override fun getChangePayload(item: DiffItem?): Any? = null

    override fun isSameContent(item: Any?): Boolean = this == item
}
