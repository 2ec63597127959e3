package sync

import app.coroutine5.ProgramChainCheckCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import life.enerjoy.justfit.lanvafen.appserver.body.WebSalesBody

/**
 * The sign-in's program chain as an async block (account.login.CoroutineTaskRunner kind 24): the web-sales program,
 * boosts and config from the sign-in [body] are saved in turn (app.coroutine5.ProgramChainCheckCoroutine).
 */
internal class WebOrderSyncTask(
    private val manager: UserSyncManager,
    private val body: WebSalesBody?,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> SyncStepResult {
    override suspend fun invoke(scope: CoroutineScope): SyncStepResult = ProgramChainCheckCoroutine(manager, body).run()
}
