package plan

import items.DayType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The task an item action launches in the plan view model's scope (app.compose.SwitchLambda kind 20, a suspend lambda in
 * compiled form: view model, item, continuation, mode): mode 1 (the primary action) takes the day into the view model's
 * selected days, mode 0 (the secondary) takes it out. Nothing builds kind 20.
 */
class PlanItemTask(
    @JvmField val viewModel: PlanViewModel,
    @JvmField val item: DayType,
    @JvmField val completion: Continuation<*>?,
    @JvmField val mode: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val days = viewModel.selectedDays
        days.value = if (mode == 1) days.value + item else days.value - item
        return Unit
    }
}
