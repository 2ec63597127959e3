/*
 * Immutable screen state: value state, detail items and current day.
 */
package plan.detail.ui

import state.UiState
import app.state.ValueState

data class MyPlanDetailUiState(
    val valueState: ValueState,
    val detailDataList: List<Any>,
    val dayNumber: Int,
) :UiState
