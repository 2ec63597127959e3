package account.login

import app.account.CodeSent
import app.account.EmailCheckState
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
                val checkResult = AccountApi.service.checkEmail(viewModel.normalizedEmail())
                // The state is successful only when the status is ResultStatus.Success; the other
                // fields pass through unchanged.
                viewModel.emailStatus.k(
                        EmailCheckState(
                                checkResult.status == ResultStatus.Success,
                                checkResult.flag,
                                checkResult.detail,
                                checkResult.code
                        )
                )
            }
            else -> {
                val events = viewModel.codeEvents
                val result = AccountApi.service.submitRequest(
                        RequestData(viewModel.normalizedEmail(), 2)
                )
                // A success emits only CodeSent, because it is neither of the error types checked
                // below.
                if (result is SuccessResult) {
                    events.k(CodeSent)
                }
                if (result is ServerErrorResult) {
                    // Unrecognised error codes fall back to SendCodeError.
                    val errCode = viewModel.parseResponse(result.errorBody()).error().kind()
                    when {
                        errCode == "account.email_not_found" -> events.k(EmailNotFoundError())
                        errCode == "account.email_invalid" -> events.k(EmailInvalidError())
                        errCode == "api_rate_limit" -> events.k(RateLimitError())
                        else -> events.k(SendCodeError())
                    }
                } else if (result is ExceptionResult) {
                    // An exception's message is parsed like an error body, and an empty string is
                    // used when it is null.
                    val errCode = viewModel.parseResponse(result.cause.message
                            ?: "").error().kind()
                    // Result types other than success, server error or exception emit no event.
                    when {
                        errCode == "account.email_not_found" -> events.k(EmailNotFoundError())
                        errCode == "account.email_invalid" -> events.k(EmailInvalidError())
                        errCode == "api_rate_limit" -> events.k(RateLimitError())
                        else -> events.k(SendCodeError())
                    }
                }
            }
        }
    }
}
