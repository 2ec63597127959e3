package app.coroutine5

import app.billing2.PurchaseResultHandler
import app.boost.BoostManager
import kotlinx.coroutines.suspendCancellableCoroutine
import life.enerjoy.justfit.lanvafen.appserver.body.LoginResponseV2
import life.enerjoy.justfit.lanvafen.appserver.body.ProgramResponseBody

internal class ProgramChainCheckCoroutine(private val service: AccountLoginService,
                                          private val body: LoginResponseV2?) {
    suspend fun run(): LoginStepResult {
        val rights = body?.rights
        // This is null unless both accountInfo and paths are present. Even then the save still
        // runs and reports its own outcome.
        val programResponse = if (rights?.accountInfo != null && rights.paths != null) {
            ProgramResponseBody(rights.accountInfo, rights.paths)
        } else null

        val isProgramSuccess = suspendCancellableCoroutine<Boolean> { cont ->
            BoostManager.saveProgramResponse(
                programResponse = programResponse,
                onFinished = PurchaseResultHandler(cont, 8)
            )
        }
        // Returning early here means boosts are never saved and the config is never loaded after a
        // failed program save.
        if (!isProgramSuccess) {
            val hasBody = rights?.paths != null && rights.accountInfo != null
            // Example reason: "hasProgramBody:false," followed by the rights description.
            return LoginStepResult(
                "programChain.isProgramSuccess",
                listOf("hasProgramBody:$hasBody", service.describeRights(rights)).joinToString(",")
            )
        }

        BoostManager.saveBoostResponse(rights?.boosts)

        // Config is loaded only after the program and boosts are saved.
        val isConfigSuccess = suspendCancellableCoroutine<Boolean> { cont ->
            BoostManager.loadConfig(
                PurchaseResultHandler(cont, 7)
            )
        }
        if (!isConfigSuccess) {
            return LoginStepResult("programChain.isConfigSuccess", service.describeCachePaths())
        }
        return LoginStepResult(null, "")
    }
}
