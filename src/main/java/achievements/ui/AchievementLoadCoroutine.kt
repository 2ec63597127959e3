@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package achievements.ui

import app.ui.selection.TextActionCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The achievements page's load (HomeViewModel): builds the page's groups (TextActionCoroutine kind 8: the achievement
 * tables with their unlock dates) off the main thread and puts them in the model's uiState. Kind 0 is the first load,
 * kind 1 the reload after an achievement event; both load the same way.
 */
class AchievementLoadCoroutine(
    val home: HomeViewModel,
    completion: Continuation<*>?,
    val kind: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        AchievementLoadCoroutine(home, completion, kind)

    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        (create(scope, completion) as AchievementLoadCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val groups = when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val load: suspend () -> Any? = { withContext(Dispatchers.IO) { TextActionCoroutine(null, 8).invokeSuspend() } }
                val outcome = load.startCoroutineUninterceptedOrReturn(this)
                if (outcome === COROUTINE_SUSPENDED) return outcome
                outcome
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        home._uiState.value = groups
        return Unit
    }
}
