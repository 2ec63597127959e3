package app.coroutines

import ai.plan.CoroutineTask
import app.myplan.MyPlanManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that MultiTypeHandler launches on UpgradeAlertManager's scope
 * (`TaskCoroutine(api, null, 12)`: the captured state, the completion, the kind).
 * Kind 12 is the upgrade-config fetch with the UpgradeConfigApi that the caller built: the same job
 * as task 12 of ai.plan.CoroutineTask, which runs it. Kind 6 is MyPlanManager2.clearPendingFetch's free plan
 * (refreshPlansTask in TaskCoroutine.kt): its days built again and the missing day files fetched; a failure is dropped.
 * Kind 9 is MultiTypeHandler's VIP start on a return to the app (`TaskCoroutine(2, null, 9)`: the arity, the completion,
 * the kind): resetBioTask in TaskCoroutine.kt, whose one call, ProfileRepository.sync(), names a class that no file of
 * the app holds, so it runs nothing. Kind 5 is MyPlanManager2.syncReminders' free branch (`TaskCoroutine(2, null, 5)`):
 * clearPlansTask in TaskCoroutine.kt, whose calls name MyPlanCloud, MyPlanWorkoutItemData and MyPlanManager members
 * (state, currentDay, dayPlan, archivedDay) that no file of the app holds, so it runs nothing too.
 */
class TaskCoroutine(
    private val state: Any?,
    private val completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        6 -> try {
            MyPlanManager.reload()
            MyPlanManager.notifyChanged()
        } catch (e: Exception) {
        }
        5, 9 -> Unit
        12 -> CoroutineTask(12, 0, state).invoke(null)
        else -> throw IllegalStateException("TaskCoroutine kind $kind")
    }
}
