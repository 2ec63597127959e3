package app.coroutine5

import account.login.CoroutineTaskRunner
import kotlinx.coroutines.coroutineScope
import life.enerjoy.justfit.lanvafen.appserver.body.LoginResponseV2

/**
 * The steps after a web-sales sign-in (AccountLoginService.loadUserProfile): CoroutineTaskRunner kind 24 runs the
 * program chain, the current workout's fetch, the data sync and the user attributes' fetch side by side. Each step
 * answers a LoginStepResult whose failStep names it when it failed.
 */
internal object LoginExtraSteps {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(service: AccountLoginService, body: LoginResponseV2?): List<LoginStepResult> =
        coroutineScope { CoroutineTaskRunner(service, body, 24).invoke(this) as List<LoginStepResult> }
}
