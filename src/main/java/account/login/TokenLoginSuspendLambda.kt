/*
 * Exchanges a saved login token for a session as a coroutine body. Results are posted to the view
 * model's loginResult, or handed off to a sync callback on success. The request body holds the
 * token plus any fields added by bodyBuilder. A success response is parsed twice: once as a
 * JSONObject for the profile, and once through Gson for the session fields. Each failure branch
 * calls AccountManager.logout before posting its error.
 */
package account.login

import account.AccountManager
import app.account.AdditionalWorkCancelled
import app.account.AdditionalWorkFailed
import account.LoginState
import app.account.UnknownAccountError
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import network.ExceptionResult
import network.ServerErrorResult
import network.SuccessResult
import org.json.JSONObject
import user.account.TokenLoginResponse
import app.json.JsonUtils
import loginresult.SelectorRootLambda

class TokenLoginSuspendLambda(
        private val loginToken: String,
        private val bodyBuilder: (JsonObject) -> Unit,
        private val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val body = JsonObject()
        body.addProperty("login_token", loginToken)
        // Errors thrown by bodyBuilder are swallowed, so the request is still sent with at least
        // login_token.
        runCatching { bodyBuilder(body) }
        val result = ApiHelper.postRaw(body.toString())
        if (result is SuccessResult) {
            // An unparsable body gives an empty JSONObject. A failed Gson parse gives null, which
            // the blank check below treats as a missing session.
            val jsonObj = runCatching { JSONObject(result.bodyText) }.getOrDefault(JSONObject())
            val session = runCatching {
                JsonUtils.getGson().fromJson(result.bodyText, TokenLoginResponse::class.java)
            }.getOrNull()
            val token = session?.sessionToken ?: ""
            val userId = session?.userId ?: ""

            if (token.isBlank() || userId.isBlank()) {
                AccountManager.logout()
                viewModel.loginResult.postValue(UnknownAccountError())
                return
            }

            AccountManager.setLoginStatus(LoginState.TokenValid)
            // The account is saved with login type 5 and the new session token before the profile
            // is loaded.
            AccountManager.saveAccount(5, userId, loginToken, token)

            // The session fields are stored above and are not part of the user data
            jsonObj.remove("session_token")
            jsonObj.remove("user_id")

            // The profile is loaded from the JSON that remains after the session fields are
            // removed. Its outcome decides between continuing to sync, Fail or Cancel.
            val syncPassed = AccountManager.apiConfig.loadUserProfile(false, jsonObj)

            when (syncPassed) {
                SelectorRootLambda.Success -> {
                    // On success, the sync continues through a LoginCallback built with type 3 and
                    // both tokens. Nothing is posted to loginResult here.
                    LoginViewModel.syncAfterLogin(LoginCallback(viewModel, token, loginToken, 3, userId), true)
                    return
                }
                SelectorRootLambda.Fail -> {
                    AccountManager.logout()
                    viewModel.loginResult.postValue(AdditionalWorkFailed())
                    return
                }
                SelectorRootLambda.Cancel -> {
                    AccountManager.logout()
                    viewModel.loginResult.postValue(AdditionalWorkCancelled())
                    return
                }
            }
        }

        if (result is ServerErrorResult) {
            val response = LoginViewModel.parseResponse(result.errorBody)

            AccountManager.logout()

            viewModel.loginResult.postValue(LoginViewModel.mapLoginError(response.error.code))
        } else if (result is ExceptionResult) {
            // An exception's message is parsed like an error body, with a null message parsed as
            // an empty string.
            val response = LoginViewModel.parseResponse(result.cause.message ?: "")

            AccountManager.logout()

            viewModel.loginResult.postValue(LoginViewModel.mapLoginError(response.error.code))
        }
    }
}
