package app.plan.ui

import kotlinx.coroutines.CoroutineScope

/**
 * PlanViewModel's reload block (runOnFinish, loadWeekPlan): the week is loaded again for the
 * selected plan, then [onFinish] runs, as WeekPlanLoader does at its end.
 */
class CoroutineTask(
    private val viewModel: PlanViewModel,
    private val onFinish: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WeekPlanLoader(viewModel, onFinish).load()
    }
}
