/*
 * Runs the program part of a login check in order: it saves the program response built from the
 * login rights, then saves the boosts, then loads config. Each callback-based save or load
 * suspends until its callback resumes. The first failed step ends the run with a LoginStepResult
 * naming it, and success returns a null failStep.
 */
package app.coroutine5

import app.billing2.PurchaseResultHandler
import app.boost.BoostManager
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import life.enerjoy.justfit.lanvafen.appserver.body.LoginResponseV2
import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody

internal class ProgramChainCheckCoroutine(private val service: AccountLoginService,
                                          private val body: LoginResponseV2?) {
    suspend fun run(): LoginStepResult {
        val rights = body?.rights
        // A program response is built only when both accountInfo and pathList are present;
        // otherwise null is passed to saveProgramResponse.
        val programResponse = if (rights?.accountInfo != null && rights.pathList != null) {
            ProgramResponseBody(rights.accountInfo, rights.pathList)
        } else null

        val isProgramSuccess = suspendCancellableCoroutine<Boolean> { cont ->
            BoostManager.saveProgramResponse(
                result = programResponse,
                onFinished = PurchaseResultHandler(cont as CancellableContinuation<Any?>, 8)::invoke
            )
        }
        if (!isProgramSuccess) {
            val hasBody = rights?.pathList != null && rights.accountInfo != null
            return LoginStepResult(
                "programChain.isProgramSuccess",
                listOf("hasProgramBody:$hasBody", service.describeRights(rights)).joinToString(",")
            )
        }

        // Boosts are saved only after the program save succeeded, and may be null.
        BoostManager.saveBoostResponse(rights?.boosts)

        val isConfigSuccess = suspendCancellableCoroutine<Boolean> { cont ->
            BoostManager.loadConfig(
                PurchaseResultHandler(cont as CancellableContinuation<Any?>, 7)::invoke
            )
        }
        if (!isConfigSuccess) {
            return LoginStepResult("programChain.isConfigSuccess", service.describeCachePaths())
        }
        return LoginStepResult(null, "")
    }
}
