/*
 * Sends the normalized e-mail and the entered code as one login request and turns the answer into
 * events on the view model. Variant 0, used by signIn, reports to loginResult and finishes through
 * finishLogin; any other variant, such as signUp's 1, reports to codeResult through
 * finishSessionLogin. A success with a usable session hands off to that finish step. Every other
 * success, server error or exception logs the account out, posts a FetchError to errorMessage and
 * posts a failure value to the variant's result stream.
 */
package account.login

import app.account.AccountFailureJ
import app.account.FetchError
import app.account.SyncStateS
import app.account.UnknownAccountError
import network.ExceptionResult
import network.ServerErrorResult
import network.SuccessResult
import org.json.JSONObject
import user.account.LoginParam
import user.account.LoginRequest
import user.account.SessionResponse
import user.account.UserProfile
import app.json.JsonUtils as GsonProvider

class LoginSubmitLambda(val variant: Int, val viewModel: LoginViewModel) {
    suspend operator fun invoke() {
        if (variant != 0) {
            val result = viewModel.codeResult
            val errorMsg = viewModel.errorMessage
            val email = LoginViewModel.normalizedEmail(viewModel)
            val req = LoginRequest(email, viewModel.codeState.value)
            val json = LoginParam(req).toJson()
            val raw = ApiHelper.postBody(json)
            if (raw is SuccessResult) {
                // A copy of the body as a JSON object; an unreadable body gives an empty one, so
                // the later remove and finish calls still get an object.
                val extraParams = try {
                    JSONObject(raw.bodyText)
                } catch (e: Throwable) {
                    JSONObject()
                }

                // A body Gson cannot read, or one that parses to null, throws here and yields a
                // null session.
                val session = try {
                    GsonProvider.getGson().fromJson(
                        raw.bodyText,
                        SessionResponse::class.java
                    ).user
                } catch (e: Throwable) {
                    null
                }
                // A login counts only with a non-blank uid and session token; otherwise the
                // account is logged out and a generic error is shown.
                if (session != null && session.uid.isNotBlank() && session.session.sessionToken.isNotBlank()) {
                    // The user object is dropped so only the remaining top-level fields go on to
                    // the profile load as extra parameters.
                    extraParams.remove("user")
                    errorMsg.postValue(SyncStateS.instance)
                    val user =
                        UserProfile(session.uid, session.isNewUser, session.session, session.cuid)
                    LoginViewModel.finishSessionLogin(viewModel, user, extraParams)
                } else {
                    account.AccountManager.logout()
                    errorMsg.postValue(FetchError("Something wrong. Tap to resend"))
                    result.postValue(AccountFailureJ())
                }
            } else {
                // The server's error body is read as a LoginResponse; an unreadable one gives an
                // empty ErrorInfo, and a blank message falls back to the generic text.
                if (raw is ServerErrorResult) {
                    val code = raw.errorBody
                    account.AccountManager.logout()
                    val parsed = LoginViewModel.parseResponse(code)
                    val message = parsed.error.message
                    errorMsg.postValue(
                        FetchError(
                            if (message.isNotBlank()) message else "Something wrong. Tap to resend"
                        )
                    )
                    // Sign-up failures post AccountFailureJ whatever the error code.
                    result.postValue(AccountFailureJ())
                } else {
                    // Any other result kind ends the call with nothing posted.
                    if (raw !is ExceptionResult) {
                        return
                    }
                    // The exception's message is parsed as if it were an error body; a null
                    // message becomes an empty string.
                    val errMsg = raw.cause.message ?: ""
                    account.AccountManager.logout()
                    val parsed = LoginViewModel.parseResponse(errMsg)
                    val message = parsed.error.message
                    errorMsg.postValue(
                        FetchError(
                            if (message.isNotBlank()) message else "Something wrong. Tap to resend"
                        )
                    )
                    result.postValue(AccountFailureJ())
                }
            }
            return
        }
        val result = viewModel.loginResult
        val errorMsg = viewModel.errorMessage
        val email = LoginViewModel.normalizedEmail(viewModel)
        val req = LoginRequest(email, viewModel.codeState.value)
        val json = LoginParam(req).toJson()
        val raw = ApiHelper.postBody(json)
        if (raw is SuccessResult) {
            val extraParams = try {
                JSONObject(raw.bodyText)
            } catch (e: Throwable) {
                JSONObject()
            }

            val session = try {
                GsonProvider.getGson().fromJson(
                    raw.bodyText,
                    SessionResponse::class.java
                ).user
            } catch (e: Throwable) {
                null
            }
            if (session != null && session.uid.isNotBlank() && session.session.sessionToken.isNotBlank()) {
                extraParams.remove("user")
                errorMsg.postValue(SyncStateS.instance)
                LoginViewModel.finishLogin(viewModel, session, extraParams)
            } else {
                account.AccountManager.logout()
                errorMsg.postValue(FetchError("Something wrong. Tap to resend"))
                // A malformed success body counts as an unknown account error here.
                result.postValue(UnknownAccountError())
            }
        } else {
            if (raw is ServerErrorResult) {
                val code = raw.errorBody
                account.AccountManager.logout()
                val parsed = LoginViewModel.parseResponse(code)
                val message = parsed.error.message
                errorMsg.postValue(
                    FetchError(
                        if (message.isNotBlank()) message else "Something wrong. Tap to resend"
                    )
                )
                // Error codes map to typed errors, e.g. "account.code_invalid" gives TextErrorB
                // and any unlisted code UnknownAccountError.
                result.postValue(LoginViewModel.mapCodeError(parsed.error.code))
            } else {
                if (raw !is ExceptionResult) {
                    return
                }
                val errMsg = raw.cause.message ?: ""
                account.AccountManager.logout()
                val parsed = LoginViewModel.parseResponse(errMsg)
                val message = parsed.error.message
                errorMsg.postValue(
                    FetchError(
                        if (message.isNotBlank()) message else "Something wrong. Tap to resend"
                    )
                )
                // Same mapping as the server-error case, using any code found in the exception
                // message.
                result.postValue(LoginViewModel.mapCodeError(parsed.error.code))
            }
        }
    }
}
