package attributes

import app.bridelix.animation.BrideLixAttrs

/**
 * Fetches the signed-in user's stored attributes (account.login.CoroutineTaskRunner kind 23, step "fetchUserAttr"):
 * the web-sales user attributes that BrideLixAttrs keeps ("WSUserAttrs"); false when the server gave no answer.
 */
object UserAttributeFetcher {
    suspend fun fetch(): Boolean = BrideLixAttrs.syncAttributes()
}
