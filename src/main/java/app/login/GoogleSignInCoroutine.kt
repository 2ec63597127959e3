/*
 * Finishes a Google sign-in against the backend: it posts the Google token, and on success it
 * stores the session, loads the user profile and hands the outcome to the view model. A
 * SuccessResult marks the token valid, saves the account, then strips "user" from the body before
 * loadUserProfile. The profile outcome decides between delivering a MultiActionFunction through
 * deliverResult or posting AdditionalWorkFail or AdditionalWorkCancel. Server errors and
 * exceptions both become LoginFailure carrying the error text, and every posted failure also logs
 * the account out through postResult.
 */
package app.login

import account.AccountManager
import account.LoginState
import account.login.ApiHelper
import loginresult.SelectorRootLambda as LoginOutcome
import account.login.LoginProvider
import android.app.Activity
import app.animation2.MultiActionFunction
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import network.ExceptionResult
import network.ServerErrorResult
import network.SuccessResult
import org.json.JSONObject
import user.account.GoogleLoginParam
import user.account.GoogleToken
import user.account.SessionResponse
import user.account.UserInfo
import app.account2.AccountKeys.ACCOUNT
import app.config3.TagLogger
import app.json.JsonUtils

suspend fun googleSignInCoroutine(
    loginRequest: GoogleToken,
    googleAccount: GoogleSignInAccount,
    owner: LoginViewModel,
    hostActivity: Activity,
) {
    val loginParams = GoogleLoginParam(loginRequest)
    val httpResult = ApiHelper.postBody(loginParams.toJson())

    if (httpResult is SuccessResult) {
        AccountManager.setLoginStatus(LoginState.TokenValid)

        // The body is parsed twice: once here into SessionResponse for the user fields, and again
        // below as raw JSON for the profile load.
        val resp: SessionResponse =
            JsonUtils.getGson().fromJson(httpResult.bodyText, SessionResponse::class.java)

        // A missing user falls back to a fresh UserInfo, so the uid and session token reads below
        // never hit a null user.
        val userInfo = resp.user ?: UserInfo()
        val uId = userInfo.uid
        val uToken = userInfo.session.sessionToken

        if (TagLogger.enabled) {
            ACCOUNT.debug(uId)
        }

        AccountManager.saveAccount(
            5, uId, loginRequest.idToken, uToken
        )

        // The "user" object is stripped before the session is handed over
        val modifiedJsonObj = JSONObject(httpResult.bodyText)
            .apply { remove("user") }
        AccountManager.apiConfig.loadUserProfile(
            userInfo.isNewUser,
            modifiedJsonObj,
        ).let { result ->
            val accountInfo =
                SessionData(
                    googleAccount.id.orEmpty(),
                    googleAccount.displayName.orEmpty(),
                    googleAccount.email.orEmpty(),
                    googleAccount.photoUrl?.toString().orEmpty()
                )
            when (result) {
                LoginOutcome.Success -> {
                    // Only this branch hands control on without posting a result; the
                    // MultiActionFunction runs once the user-data sync in deliverResult answers.
                    LoginViewModel.deliverResult(
                        owner,
                        MultiActionFunction(
                            owner,
                            uId,
                            loginRequest,
                            uToken,
                            userInfo,
                            accountInfo,
                            hostActivity
                        )
                    )
                }

                LoginOutcome.Fail -> {
                    owner.postResult(AdditionalWorkFail(LoginProvider.Google))
                }

                LoginOutcome.Cancel -> {
                    owner.postResult(AdditionalWorkCancel(LoginProvider.Google))
                }
            }
        }
    } else {
        // A result that is none of SuccessResult, ServerErrorResult or ExceptionResult posts
        // nothing, leaving loginStatus at its loading value.
        if (httpResult is ServerErrorResult) {
            val errStr = httpResult.errorBody
            if (TagLogger.enabled) {
                ACCOUNT.debug(errStr)
            }
            owner.postResult(LoginFailure(LoginProvider.Google, errStr))
        } else if (httpResult is ExceptionResult) {
            // An exception without a message yields an empty error text in LoginFailure.
            val errMsg = httpResult.cause.message.orEmpty()
            if (TagLogger.enabled) {
                ACCOUNT.debug(errMsg)
            }
            owner.postResult(LoginFailure(LoginProvider.Google, errMsg))
        }
    }
}
