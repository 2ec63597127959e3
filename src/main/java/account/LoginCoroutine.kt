/*
 * Asks the server for an anonymous session and resumes the waiting continuation with whether the
 * request succeeded.
 */
package account

import app.ui2.ComposeUtils2.resumeSafely
import kotlin.random.Random
import kotlinx.coroutines.CancellableContinuation
import app.config3.TagLogger
import app.account2.AccountKeys
import account.login.ApiHelper
import user.account.SessionRequest
import user.account.SessionResponse
import network.ExceptionResult
import network.ServerErrorResult
import network.SuccessResult
import app.json.JsonUtils

internal suspend fun LoginCoroutine(continuation: CancellableContinuation<Boolean>) {
    // A null id from idProvider becomes an empty string. That string is sent as both the wrapped
    // id and the plain id field.
    val anonymousId = AccountManager.idProvider().orEmpty()
    // Random bucket in 0..9999, stored on first use and reused afterwards
    val segmentId = if (AccountManager.prefs.contains("KEY_USER_ID_SEGMENT_ID")) {
        AccountManager.prefs.getInt("KEY_USER_ID_SEGMENT_ID", 0)
    } else {
        (0..9999).random(Random.Default).apply {
            AccountManager.prefs.putInt(this, "KEY_USER_ID_SEGMENT_ID")
        }
    }.toString()
    // For example, a stored bucket of 4821 is sent as the string "4821".
    val json = JsonUtils.createGson().toJson(SessionRequest(SessionRequest.Wrapper(anonymousId), anonymousId, segmentId))!!
    val result = ApiHelper.postBody(json)
    if (result is SuccessResult) {
        if (TagLogger.enabled) {
            AccountKeys.ACCOUNT
        }
        // If the body fails to parse, the anonymous session stays empty but the continuation still
        // resumes true, so the next ensureSession call tries again.
        try {
            val sessionResponse = JsonUtils.createGson().fromJson(result.bodyText, SessionResponse::class.java)
            AccountManager.setAnonymousSession(sessionResponse.data.uid, sessionResponse.data.session.token)
        } catch (e: Exception) {
            if (TagLogger.enabled) {
                AccountKeys.ACCOUNT
                result.bodyText
            }
        }

        resumeSafely(continuation, true)
    }
    // Server errors and exceptions both resume false. Their details are read but not passed on.
    if (result is ServerErrorResult) {
        result.errorBody
        if (TagLogger.enabled) {
            AccountKeys.ACCOUNT
        }
        resumeSafely(continuation, false)
    } else if (result is ExceptionResult) {
        result.cause.message
        if (TagLogger.enabled) {
            AccountKeys.ACCOUNT
        }
        resumeSafely(continuation, false)
    }
}
