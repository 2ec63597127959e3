package app.plan

import app.home.DiffItem
import app.lambdas2.MyPlanStage

/** The gap row before a new stage's block; it keeps the block above it for the pinned header. */
data class MyPlanSpaceItem(
    val stage: MyPlanStage,
    val blockItem: MyPlanBlockItem) : DiffItem {

    override fun isSameKind(item: Any?): Boolean = item is MyPlanSpaceItem

    override fun getChangePayload(item: DiffItem?): Any? = null

    override fun isSameContent(item: Any?): Boolean = this == item
}
