@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package account.login

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The e-mail login's submit as account.login.ComposeLambda kind 0 launches it in the view model's scope: the entered
 * address ([primaryText]) and code ([secondaryText]) go into the view model, then its code login runs (LoginSubmitLambda:
 * the sign-up page's form when [enabled], whose answer comes to codeResult, else the sign-in's, to loginResult).
 * Nothing builds kind 0; the two texts and the flag are taken as the e-mail form's fields and its page.
 */
class LoginSubmitTask(
    @JvmField val enabled: Boolean,
    @JvmField val primaryText: String,
    @JvmField val secondaryText: String,
    @JvmField val viewModel: LoginViewModel,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LoginSubmitTask(enabled, primaryText, secondaryText, viewModel, completion)

    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        (create(scope, completion) as LoginSubmitTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                viewModel.setEmail(primaryText)
                viewModel.setCode(secondaryText)
                label = 1
                val submit: suspend () -> Unit = { LoginSubmitLambda(if (enabled) 1 else 0, viewModel).invoke() }
                val outcome = submit.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
                if (outcome === COROUTINE_SUSPENDED) return outcome
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
