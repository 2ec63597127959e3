/*
 * Receives one-link deep-link deliveries and decides whether each becomes a waiting LQBP request
 * or goes through session checks before being routed on. parseLinkParams, putFlattened and
 * findFirstValue turn a raw payload into a flat string map, which is then searched
 * case-insensitively; an embedded JSON deep link and the query of an embedded link are merged into
 * it. pendingDeepLink and pendingDelivery are written together under lock here. resultCallback is
 * told true when a request is accepted and false when one is cleared. Other deliveries with an
 * acceptable status reach OneLinkRouter.dispatchDelivery unless the user is logged in or no
 * autologin data parses.
 */
package app.deeplink

import android.net.Uri
import app.config3.TagLogger
import app.util.Logger2
import app.workout2.IntroLambda
import account.AccountManager
import account.LoginState
import app.ui.callbacks.SwitchingFunction1
import com.google.gson.Gson
import org.json.JSONObject
import runtime.KeyedLambda
import screens.ScreenLambda

/**
 * The legacy flow's pending delivery and its lock, under the names ModuleEventObserver reads on DeepLinkParser2 (as
 * DeepLinkParser3's lock/pendingLink for the one-link flow): DeepLinkHandler2 holds them.
 */
val DeepLinkParser2.lock: Any get() = DeepLinkHandler2.lock
/**
 * Reads and writes go straight to DeepLinkHandler2.pendingDelivery and take no lock. A caller that
 * needs it consistent with pendingDeepLink must hold lock itself.
 */
var DeepLinkParser2.pendingLink: OneLinkDelivery?
    get() = DeepLinkHandler2.pendingDelivery
    set(value) { DeepLinkHandler2.pendingDelivery = value }

object DeepLinkHandler2 {
    private const val TAG = "DeepLinkHandler"

    /**
     * Guards pendingDeepLink and pendingDelivery as a pair in onDeepLinkDelivery, clearPending and
     * isDuplicateDelivery; callbacks and logging run outside it.
     */
    @JvmField val lock = Any()

    /** The link flow whose login last settled without an auto login (ModuleEventObserver sets it before continuing). */
    var linkMode: LinkMode? = null
        private set

    fun setMode(mode: LinkMode) {
        linkMode = mode
    }

    var pendingDelivery: OneLinkDelivery? = null

    var lastDelivery: OneLinkDelivery? = null

    // LQBP request waiting to be consumed; set together with pendingDelivery
    @JvmField var pendingDeepLink: AutoLoginRequest? = null

    /**
     * It is read without lock. It is invoked with true when onDeepLinkDelivery accepts a request
     * and with false when clearPending drops one.
     */
    @Volatile
    var resultCallback: ((Boolean) -> Unit)? = null

    val sessionLazy = KeyedLambda(-752184675, ScreenLambda(6), false)

    val userLazy = KeyedLambda(-880854578, ScreenLambda(7), false)

    val navigationLazy = KeyedLambda(-738407929, IntroLambda(2), false)

    fun onDeepLinkDelivery(delivery: OneLinkDelivery) {
        val params = parseLinkParams(delivery.payload)

        val status = findFirstValue(params, listOf("status"))
        // Example: a missing or blank status passes, and "found" passes because case is ignored.
        // "NOT_FOUND" ends the call with nothing stored or dispatched.
        val isInvalidStatus = !status.isNullOrBlank() && !status.equals("FOUND", ignoreCase = true)

        if (isInvalidStatus) {
            return
        }

        val path = findFirstValue(params, listOf("path"))

        // An LQBP path with no sub1 key is not held as a request; it falls through to the
        // autologin handling below.
        if (path != null && isLqbpPath(path)) {
            val deepLinkSub1 = findFirstValue(
                params, listOf("af_sub1", "deep_link_sub1", "deepLinkSub1")
            )
            if (deepLinkSub1 != null) {
                // Only dest boost_tab, in any case, maps to a target. Any other or missing dest
                // gives a null target, and the request is still built.
                val dest = findFirstValue(params, listOf("dest"))?.lowercase()
                val deepLinkTarget = when (dest) {
                    "boost_tab" -> DeepLinkTarget.BoostTab
                    else -> null
                }
                val workoutActivityAlive = AutoLoginManager.isWorkoutActivityAlive()
                // The alive flag and the session counter are read now, so the request carries the
                // state at delivery time rather than at consumption.
                val request = AutoLoginRequest(deepLinkSub1, deepLinkTarget, workoutActivityAlive, AutoLoginManager.sessionCounter.get())

                var accepted = false
                synchronized(lock) {
                    val pendingIdentity = pendingDelivery?.identity
                    val identity = delivery.identity
                    // The same link is already pending: keep the existing request
                    val replaceDelivery = pendingDeepLink != null
                        && pendingIdentity != null
                        && identity != null
                        && pendingIdentity.sharesLink(identity)

                    // replaceDelivery is true when the waiting request has the same link, and then
                    // the new delivery is discarded. A missing identity on either side lets the
                    // new delivery overwrite whatever was waiting.
                    if (!replaceDelivery) {
                        pendingDeepLink = request
                        pendingDelivery = delivery
                        accepted = true
                    }
                }

                // A duplicate returns before checking or resultCallback is touched, so listeners
                // are not told again about a link that is already waiting.
                if (!accepted) {
                    return
                }

                AutologinManager.checking = true
                resultCallback?.invoke(true)

                if (TagLogger.isLoggable) {
                    Logger2.i(TAG, "onDeepLinkDelivery: LQBP pending, sub1=$deepLinkSub1")
                }
                return
            }
        }

        if (TagLogger.isLoggable) {
            Logger2.i(TAG, "onDeepLinkDelivery: not LQBP, checking autoLogin")
        }

        // A logged-in user stops here: the delivery is neither validated nor dispatched.
        val loginStatus = AccountManager.loginStatus.value
        if (loginStatus == LoginState.Login) {
            if (TagLogger.isLoggable) {
                Logger2.i(TAG, "onDeepLinkDelivery: already logged in")
            }
            return
        }

        val autologin = AutologinManager.parseAutologinData(params) ?: return

        val prefs = AutologinManager.getPrefs()
        // The flag is keyed by token. A token whose validation failed before skips validateSession
        // but is still dispatched below.
        val recentFail = prefs.getBoolean("token_not_valid_${autologin.token}", false)
        if (recentFail) {
            if (TagLogger.isLoggable) {
                Logger2.i(TAG, "onDeepLinkDelivery: recent validateSession failed, dispatch to OneLinkRouter")
            }
        } else {
            // The parsed data is cached before validation starts. A failure writes the flag; a
            // success marks the token checked and hands the data to the listeners (kind 23).
            val jsonStr = Gson().toJson(autologin)
            AutologinManager.attributionCache = jsonStr
            AutologinManager.cachedAutologin = autologin
            val token = autologin.token
            AccountManager.validateSession(token) { SwitchingFunction1(23, token, autologin).invoke(it) }
        }

        OneLinkRouter.dispatchDelivery(delivery)
    }

    /**
     * Drops the waiting request under lock, then notifies outside it. resultCallback gets false
     * only if a request was actually waiting, while checking is reset on every call.
     */
    @JvmStatic fun clearPending() {
        var hadPending = false
        synchronized(lock) {
            hadPending = pendingDeepLink != null
            pendingDeepLink = null
            pendingDelivery = null
        }
        if (hadPending) {
            resultCallback?.invoke(false)
        }
        AutologinManager.checking = false
    }

    /**
     * Returns true only when pendingDelivery and lastDelivery both exist, both have identities and
     * those identities share a link; both fields are read under lock.
     */
    @JvmStatic fun isDuplicateDelivery(): Boolean = synchronized(lock) {
        val pendingIdentity = pendingDelivery?.identity
        val lastIdentity = lastDelivery?.identity
        pendingIdentity != null && lastIdentity != null && pendingIdentity.sharesLink(lastIdentity)
    }

    /**
     * Normalizes a raw delivery payload into a flat map and extracts the fields of the embedded link.
     */
    fun parseLinkParams(params: Map<String, Any?>): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        // Top-level values go in first, and keys from the embedded deep link then overwrite
        // entries with the same name. Values taken from link below use putIfAbsent and never
        // override.
        params.forEach { (key, value) -> putFlattened(map, key, value) }
        val raw = findFirstValue(map, listOf("deepLink", "deeplink", "deep_link"))
        if (raw != null) {
            // A deep-link value that is not valid JSON is ignored instead of failing the parse.
            runCatching { JSONObject(raw) }.getOrNull()?.let { json ->
                json.keys().forEach { key ->
                    putFlattened(map, key, json.opt(key))
                }
            }
        }
        val link = findFirstValue(map, listOf("link"))
        if (link != null) {
            runCatching {
                // Example: a link with path /lqbp and query af_sub1=abc adds path=/lqbp and
                // af_sub1=abc where those exact keys are absent. putIfAbsent matches case, so an
                // existing Path still gets a path entry, and findFirstValue then returns the one
                // inserted first. runCatching also swallows the exception queryParameterNames
                // throws for non-hierarchical URIs and keeps what was added before it.
                val uri = Uri.parse(link)
                uri.path?.trim()?.takeIf { it.isNotEmpty() }
                    ?.let { map.putIfAbsent("path", it) }
                val names = uri.queryParameterNames
                names.forEach { name ->
                    val value = uri.getQueryParameter(name)?.trim()
                    if (!name.isNullOrBlank() && !value.isNullOrBlank()) {
                        map.putIfAbsent(name, value)
                    }
                }
            }
        }
        return map
    }

    /**
     * Copies nested maps/json into the flattened map; blank keys, null values and empty strings are skipped.
     */
    fun putFlattened(out: LinkedHashMap<String, String>, key: String?, value: Any?) {
        if (key.isNullOrBlank() || value == null || value == JSONObject.NULL) {
            return
        }
        // Nested objects and maps are flattened without a prefix, so the parent key is lost and a
        // child key overwrites an earlier entry with the same name. JSON arrays, numbers and
        // booleans go to the else branch as toString text.
        when (value) {
            is String -> {
                // Strings are trimmed and blank ones dropped; text from the else branch is stored
                // untrimmed.
                val v = value.trim()
                if (v.isNotEmpty()) {
                    out[key] = v
                }
            }

            is JSONObject -> {
                value.keys().forEach { k -> putFlattened(out, k, value.opt(k)) }
            }

            is Map<*, *> -> {
                value.entries.forEach { entry ->
                    val childKey = entry.key?.toString()
                    putFlattened(out, childKey, entry.value)
                }
            }

            else -> out[key] = value.toString()
        }
    }

    // Returns the first non-empty trimmed value, trying the keys in order and matching them case-insensitively
    fun findFirstValue(params: LinkedHashMap<String, String>, keys: List<String>): String? {
        keys.forEach { key ->
            val found = params.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value?.trim()
            // A blank value under an earlier key does not end the search; the next key is tried.
            if (!found.isNullOrEmpty()) return found
        }
        return null
    }

    fun isLqbpPath(path: String): Boolean {
        // Example: " /LQBP " matches after trim and lowercase, while /lqbp/ and /lqbp/x do not.
        val normalized = path.trim().lowercase()
        return normalized == "/lqbp" || normalized == "lqbp"
    }
}
