package startup

import app.boost.BoostManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The start-up step of the onboarding steps (BodyProfileViewModel launches kind 8 once it has
 * built them): the boost onboarding has been shown, so it is not offered again. [arity] and
 * [completion] are the compiled lambda's own arguments (2, null).
 */
class OnboardingStartupBlock(
    private val arity: Int,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            8 -> BoostManager.boostShowOnboarding = false
        }
    }
}
