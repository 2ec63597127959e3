/*
 * Runs the e-mail step of login as a coroutine body, with kind choosing between checking the
 * normalized address and sending a code to it. Both paths take the address from
 * LoginViewModel.normalizedEmail. They report back only by posting to LiveData on the view model,
 * so the calling coroutine receives nothing directly. The code-sending path turns server and
 * exception failures into typed errors, chosen by the error code in the parsed response body.
 */
package account.login

import app.account.CodeSent
import app.account.ResendResult as EmailCheckState
import app.account.EmailInvalidError
import app.account.EmailNotFoundError
import app.account.RateLimitError
import app.account.SendCodeError
import kotlinx.coroutines.CoroutineScope
import network.ExceptionResult
import network.ServerErrorResult
import network.SuccessResult
import user.account.RequestData
import user.account.ResultStatus

/**
 * Kind 0 checks the entered e-mail address, any other kind requests a code for it.
 */
class EmailCheckSuspendLambda(
        private val viewModel: LoginViewModel,
        private val kind: Int,
        ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0 -> {
                val checkResult = ApiHelper.submitRequest(LoginViewModel.normalizedEmail(viewModel))
                // The posted state is marked successful only when the status is Success. The flag,
                // detail and code are copied from the result unchanged.
                viewModel.networkEvents.postValue(
                        EmailCheckState(
                                checkResult.status == ResultStatus.Success,
                                checkResult.flag,
                                checkResult.detail,
                                checkResult.code
                        )
                )
            }
            else -> {
                val events = viewModel.resendResult
                // The request pairs the normalized address with the fixed value 2.
                val result = ApiHelper.postObject(
                        RequestData(LoginViewModel.normalizedEmail(viewModel), 2)
                )
                if (result is SuccessResult) {
                    // A success posts CodeSent, and neither later check can match it, so nothing
                    // else is posted.
                    events.postValue(CodeSent)
                }
                if (result is ServerErrorResult) {
                    val errCode = LoginViewModel.parseResponse(result.errorBody).error.code
                    when {
                        errCode == "account.email_not_found" -> events.postValue(EmailNotFoundError())
                        errCode == "account.email_invalid" -> events.postValue(EmailInvalidError())
                        errCode == "api_rate_limit" -> events.postValue(RateLimitError())
                        else -> events.postValue(SendCodeError())
                    }
                } else if (result is ExceptionResult) {
                    // For an exception, the message text is parsed as if it were a response body,
                    // and a null message is parsed as an empty string. The same code-to-error
                    // mapping as the server-error branch then applies, with SendCodeError for any
                    // unmatched code.
                    val errCode = LoginViewModel.parseResponse(result.cause.message
                            ?: "").error.code
                    when {
                        errCode == "account.email_not_found" -> events.postValue(EmailNotFoundError())
                        errCode == "account.email_invalid" -> events.postValue(EmailInvalidError())
                        errCode == "api_rate_limit" -> events.postValue(RateLimitError())
                        else -> events.postValue(SendCodeError())
                    }
                }
            }
        }
    }
}
