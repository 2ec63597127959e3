/*
 * Snapshot of the my-plan screen: load state, header row, list rows, and the target-day and
 * block-start positions.
 */
package app.lambdas2

import app.plan.MyPlanHeaderItem
import app.state.ValueState
import state.UiState

data class MyPlanUiState(
    val valueState: ValueState,
    val planHeader: MyPlanHeaderItem,
    val planDataList: List<Any>,
    val targetDayPosition: Int,
    val blockStartPosition: Int
) : UiState
