/*
 * Block row data; diffing treats any two block items as one kind and compares all fields for
 * content.
 */
package app.plan

import profile.AnswerOption
import app.home.DiffItem
import app.lambdas2.MyPlanStage

data class MyPlanBlockItem(
    val goalType: AnswerOption,
    val targetDayNumber: Int,
    val finishDayNumber: Int,
    val stage: MyPlanStage) : DiffItem {

    /**
     * Counts days from stage start through finishDayNumber: start 8, finish 10 and total 7 give 3
     * days and 42 percent, clamped to 0 and 100.
     */
    fun getProgressPercent(): Int {
        val completeDays = finishDayNumber - stage.startDayNumber + 1
        return when {
            completeDays >= stage.totalDayNumber -> 100
            completeDays < 0 -> 0
            else -> (completeDays * 100f / stage.totalDayNumber).toInt()
        }
    }

    override fun isSameKind(item: Any?): Boolean {
        return item is MyPlanBlockItem
    }

    override fun getChangePayload(item: DiffItem?): Any? {
        return null
    }

    override fun isSameContent(item: Any?): Boolean {
        return this == item
    }
}
