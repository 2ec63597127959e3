package app.coroutine5

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import life.enerjoy.justfit.lanvafen.appserver.body.LoginResponseV2

/**
 * The steps after a web-sales sign-in (AccountLoginService.loadUserProfile): the program chain
 * (program, boosts, config) first, then the current workout's fetch and the data sync side by side.
 * Each step answers a LoginStepResult whose failStep names it when it failed.
 */
internal object LoginExtraSteps {
    suspend fun run(service: AccountLoginService, body: LoginResponseV2?): List<LoginStepResult> {
        val program = ProgramChainCheckCoroutine(service, body).run()
        return coroutineScope {
            listOf(program) + listOf(
                async { StepCheckCoroutine(0, service).run() },
                async { StepCheckCoroutine(1, service).run() }
            ).awaitAll()
        }
    }
}
