/*
 * Turns the Graph "/me" response into a SessionData, or null, and resumes the coroutine that
 * facebookLoginCoroutine suspended while the request ran.
 */
package app.login

import app.account2.AccountKeys
import app.config3.TagLogger
import app.ui2.ComposeUtils2
import kotlinx.coroutines.CancellableContinuation
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import q6.a
import q6.c
import q6.d

/**
 * Handles the Graph API "/me" response. Resumes [continuation] with the profile it reads,
 * or with null when the request failed or returned no body.
 */
class FacebookProfileCallback(
    val continuation: CancellableContinuation<SessionData?>
) : GraphRequest.Callback {

    override fun onCompleted(graphResponse: GraphResponse) {
        val error = graphResponse.c
        if (error != null) {
            // Logging happens only when TagLogger.enabled; the early return keeps the continuation
            // from being resumed a second time below.
            if (TagLogger.enabled)
                AccountKeys.ACCOUNT.debug(error.a())
            ComposeUtils2.resumeSafely(continuation, null)
            return
        }
        val profile = graphResponse.d
        if (profile == null) {
            ComposeUtils2.resumeSafely(continuation, null)
            return
        }
        // optString yields an empty string for a missing key, so an absent id, name or email
        // becomes empty, not null.
        val userId = profile.optString("id")
        val name = profile.optString("name")
        val email = profile.optString("email")
        val pictureObj = profile.optJSONObject("picture")
        val data = pictureObj?.optJSONObject("data")
        // The URL sits under picture.data; a missing level at either step leaves it empty.
        val pictureUrl = data?.optString("url") ?: ""
        ComposeUtils2.resumeSafely(continuation, SessionData(userId, name, email, pictureUrl))
    }
}
