package app.login

import account.AccountManager
import account.LoginState
import account.login.ApiHelper
import account.login.LoginOutcome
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

/**
 * Posts the Google id token to the server. On success it saves the account and hands the session
 * over. Every failure is reported through owner.postResult, which also logs out.
 */
suspend fun googleSignInCoroutine(
    loginRequest: GoogleToken,
    googleAccount: GoogleSignInAccount,
    owner: LoginViewModel,
    hostActivity: Activity,
) {
    val loginParams = GoogleLoginParam(loginRequest)
    val httpResult = ApiHelper.postBody(loginParams.toJson())

    if (httpResult is SuccessResult) {
        // This is set as soon as the request succeeds, before the body is parsed or the session is
        // handed over.
        AccountManager.setLoginStatus(LoginState.TokenValid)

        val resp: SessionResponse =
            httpResult.bodyText.toKotlinObject<SessionResponse>()

        val userInfo = resp.userInfo
        val uId = userInfo.uid
        val uToken = userInfo.session.token

        if (BuildConfig.DEBUG) {
            LOGD(ACCOUNT)
        }

        AccountManager.saveAccount(
            5, uId, loginRequest.idToken, uToken
        )

        // The "user" object is stripped before the session is handed over
        val modifiedJsonObj = JSONObject(httpResult.bodyText)
            .apply { remove("user") }
        // The outcome of the token login decides which state is delivered. Only Success goes on to
        // syncAll.
        AccountManager.apiConfig.loginWithToken(
            userInfo.isNewUser,
            modifiedJsonObj,
        ).let { result ->
            val accountInfo =
                AccountInfo(
                    googleAccount.id.orEmpty(),
                    googleAccount.displayName.orEmpty(),
                    googleAccount.email.orEmpty(),
                    googleAccount.photoUrl?.toString().orEmpty()
                )
            when (result) {
                LoginOutcome.Success -> {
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

                LoginOutcome.AdditionalWorkFail -> {
                    owner.postResult(AdditionalWorkFail(LoginProvider.Google))
                }

                LoginOutcome.AdditionalWorkCancel -> {
                    owner.postResult(AdditionalWorkCancel(LoginProvider.Google))
                }
            }
        }
    } else {
        // A result that is neither a server error nor an exception posts no state at all.
        if (httpResult is ServerErrorResult) {
            val errStr = httpResult.errorBody
            if (BuildConfig.DEBUG) {
                LOGD(ACCOUNT, errStr)
            }
            owner.postResult(LoginFailure(LoginProvider.Google, errStr))
        } else if (httpResult is ExceptionResult) {
            // A cause without a message is reported as an empty error string.
            val errMsg = httpResult.cause.message.orEmpty()
            if (BuildConfig.DEBUG) {
                LOGD(ACCOUNT, errMsg)
            }
            owner.postResult(LoginFailure(LoginProvider.Google, errMsg))
        }
    }
}
