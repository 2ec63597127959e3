/*
 * Runs one of two login checks chosen by mode and reports it as a LoginStepResult: mode 0 resolves
 * the current content, and any other mode starts a data sync and waits for its callback.
 */
package app.coroutine5

import app.billing2.PurchaseResultHandler
import app.boost.BoostManager
import datasync.DataSyncStarter
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class StepCheckCoroutine(internal val mode: Int, private val service: AccountLoginService) {
    suspend fun run(): LoginStepResult {
        when (mode) {
            0 -> {
                val result = BoostManager.resolveCurrentContent(true)
                // Any non-null content counts as fetched; a null result fails the fetchWorkout
                // step with the cache path description.
                val fetched = result != null
                if (fetched) {
                    return LoginStepResult(null, "")
                } else {
                    return LoginStepResult("fetchWorkout", service.describeCachePaths())
                }
            }

            else -> {
                val synced = suspendCancellableCoroutine<Boolean> { cont ->
                    DataSyncStarter.startDataSync(PurchaseResultHandler(cont as CancellableContinuation<Any?>, 9)::invoke)
                }
                if (synced) {
                    return LoginStepResult(null, "")
                } else {
                    return LoginStepResult("syncData", service.describeCachePaths())
                }
            }
        }
    }
}
