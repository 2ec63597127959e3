package app.tasks

import ai.plan.CoroutineTask
import kotlinx.coroutines.CoroutineScope

/**
 * A launched task of ai.plan.CoroutineTask given as (state, task index): PlanViewModel's init launches
 * SuspendTask(this, 15), the task that hands each VIP state to PlanViewModel.onVipStateChanged.
 */
fun SuspendTask(state: Any?, taskIndex: Int): suspend CoroutineScope.() -> Unit = CoroutineTask(taskIndex, 0, state)
