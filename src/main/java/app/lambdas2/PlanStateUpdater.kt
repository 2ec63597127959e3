/*
 * A state reducer that PlanViewModel.loadPlanList hands to the UI-state container. It turns the
 * current MyPlanUiState into a Normal-state copy that carries a new header and the freshly built
 * rows.
 */
package app.lambdas2

import app.plan.MyPlanHeaderItem
import app.profile.ProfileStage
import app.schedule.PlanLevel
import app.state.ValueState
import kotlin.jvm.internal.Ref.IntRef
import java.util.ArrayList

class PlanStateUpdater(
    val plan: ProfileStage,
    val level: PlanLevel,
    val maxDay: Int,
    val currentDay: Int,
    val isPast: Boolean,
    val planItems: ArrayList<Any>,
    val firstIndex: IntRef,
    val lastIndex: IntRef,
) : (MyPlanUiState) -> MyPlanUiState {

    /**
     * The IntRef elements are read when the container applies this reducer, not when it is built.
     * firstIndex holds the today row's position and lastIndex holds the first block's position,
     * and each is -1 when absent.
     */
    override fun invoke(currentState: MyPlanUiState): MyPlanUiState = currentState.copy(
        valueState = ValueState.Normal,
        planHeader = MyPlanHeaderItem(plan, level, maxDay, currentDay, isPast),
        planDataList = planItems,
        targetDayPosition = firstIndex.element,
        blockStartPosition = lastIndex.element
    )

}
