/*
 * Exchanges a Facebook provider token for an account-server session and reports the outcome to the
 * view model. On success it stores the account, passes the response without its user field to the
 * profile loader, then suspends for the Graph profile before acting on the loader's answer; server
 * errors and exceptions both post LoginFailure.
 */
package app.login

import account.login.ApiHelper
import account.login.LoginProvider
import loginresult.SelectorRootLambda as SaveResult
import android.os.Bundle
import network.ExceptionResult
import network.ServerErrorResult
import network.SuccessResult
import account.AccountManager
import account.LoginState
import com.facebook.AccessToken
import user.account.UserInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import user.account.ProviderLoginParam
import user.account.ProviderToken
import user.account.SessionResponse
import q6.d

/**
 * Logs in to the account server with a Facebook provider token, stores the session,
 * loads the Facebook profile and posts the outcome to [viewModel].
 */
internal suspend fun facebookLoginCoroutine(providerTokenData: ProviderToken, viewModel: LoginViewModel) {
    val params = ProviderLoginParam(providerTokenData)
    val result = ApiHelper.postBody(params.toJson())
    when (result) {
        is SuccessResult -> {
            AccountManager.setLoginStatus(LoginState.TokenValid)
            val sessionResponse = Gson().fromJson(result.bodyText, TypeToken.get(SessionResponse::class.java))
            // A missing user falls back to a default UserInfo, so the uid and session token come
            // from its defaults instead of failing on null.
            val userInfo = sessionResponse.user ?: UserInfo()
            val providerUid = userInfo.uid
            val sessionToken = userInfo.session.sessionToken
            // Here providerUid holds the uid from the server's user object; the token's own
            // providerUid is passed separately as the third argument.
            AccountManager.saveAccount(5, providerUid, providerTokenData.providerUid, sessionToken)
            val userObject = JSONObject(result.bodyText)
            // The same body is parsed again as JSON and stripped of "user", so the loader receives
            // only the other top-level fields.
            userObject.remove("user")
            val saveResult = AccountManager.apiConfig.loadUserProfile(userInfo.isNewUser, userObject)
            // Graph API "/me" request; the callback resumes with null on failure
            val userProfile = suspendCancellableCoroutine<SessionData?> { cont ->
                val bundle = Bundle()
                bundle.putString("fields", "id,name,email,picture.type(normal)")
                GraphRequest(AccessToken.getCurrentAccessToken(), "/me", bundle, HttpMethod.GET, FacebookProfileCallback(cont)).d()
            }
            // The profile request has already run by this point, so it is made even when the
            // loader reports Fail or Cancel.
            when (saveResult) {
                SaveResult.Success -> LoginViewModel.deliverResult(viewModel, LoginScreenLambda(viewModel, providerUid, providerTokenData, sessionToken, userInfo, userProfile))
                SaveResult.Fail -> viewModel.postResult(AdditionalWorkFail(LoginProvider.Facebook))
                SaveResult.Cancel -> viewModel.postResult(AdditionalWorkCancel(LoginProvider.Facebook))
            }
        }
        is ServerErrorResult -> {
            val message = result.errorBody
            viewModel.postResult(LoginFailure(LoginProvider.Facebook, message))
        }
        is ExceptionResult -> {
            // A cause without a message becomes an empty string.
            val message = result.cause.message ?: ""
            viewModel.postResult(LoginFailure(LoginProvider.Facebook, message))
        }
    }
}
