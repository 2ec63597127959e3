package sync

import app.coroutine5.StepCheckCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * One sign-in sync step started as an async block (account.login.CoroutineTaskRunner kind 24): [mode] 0 fetches the
 * current workout, 1 syncs the user's data; each answers its step result (app.coroutine5.StepCheckCoroutine).
 */
internal class SyncTask(
    private val manager: UserSyncManager,
    private val completion: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> SyncStepResult {
    override suspend fun invoke(scope: CoroutineScope): SyncStepResult = StepCheckCoroutine(mode, manager).run()
}
