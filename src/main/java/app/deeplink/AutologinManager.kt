/*
 * Holds process-wide auto-login state in a singleton backed by its own prefs store, and turns
 * attribution data into an AutologinData through parseAutologinData. processAutologinData starts
 * session validation for a parsed token while the account is not logged in. addListener hands the
 * cached result to a new ResultListener only when every gate passes. A separate set of
 * AutologinListener pages learns the outcome through notifyAutoLoginEnd. The parser accepts either
 * a URL-safe base64 JSON value or flat keys with several spellings.
 */
package app.deeplink

import account.AccountManager
import account.LoginState
import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging.DebugLog
import logging.Logger
import app.preferences.PrefsHolder
import app.preferences.createBoolParam
import app.preferences.createStringParam
import app.preferences.SharedPrefs
import app.startup.BaseApplication
import deeplink.AutologinListener

object AutologinManager : PrefsHolder {
    // Persisted in prefs
    var tokenChecked: Boolean by createBoolParam(
        key = "tokenChecked",
        default = false,
    )

    // Cached
    var cachedAutologin: AutologinData? = null

    // Listeners (SwitchingFunction1 kind 23 tells them a verified login)
    internal val listeners: MutableSet<ResultListener> = mutableSetOf()

    /** The sign-in's verified flag under the name SwitchingFunction1 kind 23 (deeplink.AutoLoginManager) uses: tokenChecked. */
    var loginVerified: Boolean
        get() = tokenChecked
        set(value) {
            tokenChecked = value
        }

    /** getPrefs() under the name SwitchingFunction1 kind 23 uses. */
    fun preferences(): SharedPrefs = getPrefs()

    // Attribution cache
    var attributionCache: String by createStringParam(
        key = "attributionCache",
        default = "",
    )

    /**
     * While this is true, addListener skips delivering the cached result.
     */
    var checking: Boolean = false

    /**
     * Every persisted param on this object, and each token_not_valid_ flag, is stored here.
     */
    override fun getPrefs(): SharedPrefs = SharedPrefs.of("mmkv.with.AutologinManager")

    /**
     * Process autologin data
     *
     * [data] - attribution data
     * @return true if autologin data was processed
     */
    fun processAutologinData(data: LinkedHashMap<String, String>): Boolean {
        // This runs only when the account is not in the Login state; in that state, or when
        // nothing parses, the call returns false.
        if (AccountManager.loginStatus.value != LoginState.Login) {
            parseAutologinData(data)?.let { autologinData ->
                // already failed?
                if (getPrefs().getBoolean("token_not_valid_${autologinData.token}", false)) return true

                // Validation is reached only when the token is not flagged as token_not_valid_ in
                // prefs. The callback is empty, so returning true means validation started, not
                // that it succeeded.
                AccountManager.validateSession(autologinData.token) {}
                return true
            }
        }

        return false
    }

    /**
     * Add a listener
     */
    @Suppress("DEPRECATION")
    fun addListener(listener: ResultListener) {
        // The first true branch wins, and every gate branch does nothing. Cached data goes out
        // only when tokenChecked is true, no check is running, no deep link or request is pending,
        // the network is available and the status is NotLogin. In every case, the listener is
        // registered after any immediate delivery.
        when {
            !tokenChecked || checking -> Unit

            // Another link is already pending
            synchronized(DeepLinkHandler2.lock) { DeepLinkHandler2.pendingDeepLink } != null ||
                DeepLinkParser3.pendingRequest != null -> Unit

            // Connected at the moment?
            !(
                (BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                    .let { manager ->
                        try {
                            // activeNetworkInfo is deprecated, hence the suppression. A thrown
                            // exception becomes null, and either null or an unavailable network
                            // counts as offline, which skips delivery.
                            manager.activeNetworkInfo
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }?.isAvailable ?: false
            ) -> Unit

            // Not logged in
            AccountManager.loginStatus.value != LoginState.NotLogin -> Unit

            // Cached autologin
            else ->
                cachedAutologin?.let {
                    // The result is delivered synchronously, before the listener joins the set; a
                    // null cache delivers nothing.
                    listener.onResult(it)
                }
        }

        listeners.add(listener)
    }

    /**
     * Remove listener
     */
    fun removeListener(listener: ResultListener) {
        listeners.remove(listener)
    }

    // The sign-in pages waiting for the auto-login's end
    private val pageListeners: MutableSet<AutologinListener> = mutableSetOf()

    fun addListener(listener: AutologinListener) {
        pageListeners.add(listener)
    }

    fun removeListener(listener: AutologinListener) {
        pageListeners.remove(listener)
    }

    /** Tells the sign-in pages that the auto-login went through or failed. */
    fun notifyAutoLoginEnd(success: Boolean) {
        // Iterating over a copy lets a page remove itself during its callback without a
        // ConcurrentModificationException.
        pageListeners.toList().forEach { if (success) it.onAutoLoginSuccess() else it.onAutoLoginFail() }
    }

    /**
     * Base64 URL decode
     */
    fun decodeBase64Url(input: String): ByteArray {
        // The URL-safe alphabet is mapped back to standard Base64 and the stripped padding is
        // restored. For example, a 6-character input has remainder 2, gets two '=' and becomes 8
        // characters long; a length already divisible by 4 gets (4 - 0) % 4 = 0.
        var normalized =
            input.trim()
                .replace('-', '+')
                .replace('_', '/')

        val remainder = normalized.length % 4
        val padding = (4 - remainder) % 4
        if (padding > 0) {
            normalized += "=".repeat(padding)
        }

        // Base64.decode throws IllegalArgumentException on malformed input, which
        // parseAutologinData catches inside runCatching.
        return Base64.decode(normalized, Base64.NO_WRAP)
    }

    /**
     * Find first matching key in data
     *
     * Keys example: ["ue", "email"]
     */
    fun findFirstValue(
        data: LinkedHashMap<String, String>,
        keys: List<String>,
    ): String? {
        // The order of keys sets priority. For each key, the first entry in insertion order that
        // matches case-insensitively is taken and trimmed; if blank, the search moves to the next
        // key. For example, {"EMAIL": " x "} with keys ["ue", "email"] yields "x", and blank
        // values for every key yield null.
        return keys.firstNotNullOfOrNull { key ->
            data.entries.firstOrNull {
                it.key.equals(
                    other = key,
                    ignoreCase = true,
                )
            }?.value?.trim()?.takeIf { it.isNotEmpty() }
        }
    }

    /**
     * Parse autologin data
     */
    fun parseAutologinData(data: LinkedHashMap<String, String>): AutologinData? {
        val gson = Gson()

        // Format: URL-safe base64 of { "ue": "test@example.com", "uid": "...", "ut": "example" }
        findFirstValue(
            data = data,
            keys =
                listOf(
                    "extra_info",
                    "extraInfo",
                ),
        )?.let { value ->
            val parsed =
                runCatching {
                    // Any decode or JSON failure reaches onFailure, is logged only when
                    // DebugLog.enabled, and becomes null, so the flat keys below are tried
                    // instead.
                    val payload =
                        decodeBase64Url(value)
                            .toString(Charsets.UTF_8)

                    gson.fromJson(
                        payload,
                        TypeToken.get(AutologinData::class.java),
                    )
                }.onFailure { throwable ->
                    if (DebugLog.enabled) {
                        Logger.log(throwable)
                    }
                }.getOrNull()

            // Gson may leave the token null when the key is missing
            val parsedToken: String? = parsed?.token
            // A decoded object with a blank token is discarded, and the flat keys are tried
            // instead.
            if (parsed != null && !parsedToken.isNullOrBlank()) {
                return parsed
            }
        }

        // Each field falls back through its own aliases, and if the email, account id or token is
        // missing, the whole result is null.
        val email =
            findFirstValue(
                data = data,
                keys =
                    listOf(
                        "ue",
                        "email",
                    ),
            ) ?: return null

        val accountId =
            findFirstValue(
                data = data,
                keys =
                    listOf(
                        "uid",
                        "user_id",
                        "account_id",
                    ),
            ) ?: return null

        val token =
            findFirstValue(
                data = data,
                keys =
                    listOf(
                        "ut",
                        "st",
                        "token",
                        "session_token",
                    ),
            ) ?: return null

        return AutologinData(
            email = email,
            accountId = accountId,
            token = token,
        )
    }
}
