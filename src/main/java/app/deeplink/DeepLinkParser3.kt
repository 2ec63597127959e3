/*
 * Turns attribution link data into flat string maps, reads the auto-login token from the deep-link
 * sub keys, and keeps at most one pending AutoLoginRequest together with its delivery. normalize
 * flattens a raw payload first. storePending then reads the token and destination from that map
 * and swaps the request in under lock. When it stores one, it sets AutologinManager.checking and
 * calls udlCallback with true. clearPending empties the pair and reports false only if a request
 * was dropped. hasDeepLink, isStatusFound and hasNavigableLink are read-only checks over the same
 * kind of data.
 */
package app.deeplink

import android.net.Uri
import app.config3.TagLogger
import app.util.Logger2
import org.json.JSONObject
import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

object DeepLinkParser3 {

    /**
     * Reads take the lock. Monitors are reentrant, so reading it inside the synchronized blocks
     * below does not deadlock.
     */
    @JvmStatic var pendingRequest: AutoLoginRequest? = null
        get() = synchronized(lock) { field }
        internal set

    /** The delivery of the pending request (OneLinkAutoLogin takes both under the lock). */
    internal var pendingLink: OneLinkDelivery? = null
    /**
     * isSameLink compares this against pendingLink.
     */
    var lastLink: OneLinkDelivery? = null

    /**
     * Volatile, so a callback set on one thread is seen by the thread that invokes it. It receives
     * true when a request is stored and false when a pending one is cleared.
     */
    @Volatile
    var udlCallback: ((Boolean) -> Unit)? = null

    /**
     * Guards pendingRequest and pendingLink so they change as a pair.
     */
    val lock = Any()

    /**
     * Flattens nested JSONObject/Map values into a string map using the key currently being traversed.
     */
    private fun flattenInto(out: LinkedHashMap<String, String>, key: String?, value: Any?) {
        // Blank keys, nulls and JSON null are dropped and never reach the map.
        if (key.isNullOrBlank() || value == null || value == JSONObject.NULL) return
        // Strings are trimmed and empty ones skipped. Nested objects and maps recurse with their
        // child keys, so nesting is lost and a later key with the same name overwrites an earlier
        // one. Example: {"a":{"deep_link_sub1":" x "}} yields deep_link_sub1=x.
        when (value) {
            is String -> value.trim().takeIf(String::isNotEmpty)?.let { out[key] = it }
            is JSONObject -> value.keys().forEach { keyName -> flattenInto(out, keyName, value.opt(keyName)) }
            is Map<*, *> -> value.forEach { (mapKey, mapValue) -> flattenInto(out, mapKey?.toString(), mapValue) }
            else -> out[key] = value.toString()
        }
    }

    /**
     * Flattens nested OneLink params, deepLink JSON, and simple link query params into one top-level-style map.
     */
    internal fun normalize(data: Map<String, Any?>): LinkedHashMap<String, String> {
        // Insertion order matters because findFirstValue takes the first entry that matches a key
        // case-insensitively.
        val flat = LinkedHashMap<String, String>()
        data.forEach { (rawKey, rawValue) -> flattenInto(flat, rawKey, rawValue) }

        // If the deepLink string parses as JSON, its fields are flattened in too and overwrite
        // same-named entries. Text that is not JSON is ignored.
        findFirstValue(flat, listOf("deepLink", "deeplink", "deep_link"))?.let { rawDeepLink ->
            runCatching { JSONObject(rawDeepLink) }.getOrNull()?.let { deepLinkJson ->
                deepLinkJson.keys().forEach { key -> flattenInto(flat, key, deepLinkJson.opt(key)) }
            }
        }

        // The link's path and query params go in with putIfAbsent, so values already in the
        // payload win. Example: path /p with query deep_link_sub1=abc%20d adds path=/p and
        // deep_link_sub1=abc d.
        findFirstValue(flat, listOf("link"))?.let { link ->
            runCatching {
                val uri = Uri.parse(link)
                uri.path?.trim()?.takeIf(String::isNotEmpty)?.let { path ->
                    flat.putIfAbsent("path", path)
                }
                // The raw query is split by hand so each key and value is percent-decoded
                // separately. A part with no '=' gets an empty value, which the blank check then
                // drops.
                uri.encodedQuery?.split("&")?.forEach { part ->
                    if (part.isEmpty()) return@forEach
                    val separatorIndex = part.indexOf('=')
                    val rawKey = if (separatorIndex < 0) part else part.substring(0, separatorIndex)
                    val rawParamValue = if (separatorIndex < 0) "" else part.substring(separatorIndex + 1)
                    val key = Uri.decode(rawKey)
                    val decodedValue = Uri.decode(rawParamValue).trim()
                    if (key.isBlank() || decodedValue.isBlank()) return@forEach
                    flat.putIfAbsent(key, decodedValue)
                }
            }
        }

        return flat
    }

    fun getDeepLink(source: Map<String, String>): String? {
        return findFirstValue(source, deepLinkSubKeys)
    }

    /**
     * Keys are tried in list order, and only the first case-insensitive match per key is checked.
     * A blank value there moves on to the next key rather than to another entry.
     */
    private fun findFirstValue(map: Map<String, String>, keys: List<String>): String? {
        keys.forEach { key ->
            map.entries
                .firstOrNull { it.key.equals(key, ignoreCase = true) }
                ?.value
                ?.trim()
                ?.takeIf(String::isNotEmpty)
                ?.let { return it }
        }
        return null
    }

    @JvmStatic fun clearPending() {
        val hadPending: Boolean
        // Both fields are cleared in one locked step. The callback then runs outside the lock,
        // only when a request was actually dropped, while checking is reset in every case.
        synchronized(lock) {
            hadPending = pendingRequest != null
            pendingRequest = null
            pendingLink = null
        }
        if (hadPending) {
            udlCallback?.invoke(false)
        }
        AutologinManager.checking = false
    }

    /**
     * Returns false only when there is no token, which makes OneLinkRouter.deliver record the
     * delivery at once. It returns true even when an equivalent pending request keeps this one
     * out.
     */
    fun storePending(source: LinkedHashMap<String, String>, delivery: OneLinkDelivery): Boolean {
        if (getDeepLink(source) == null) return false
        val loginToken = getDeepLink(source) ?: return false

        // Only boost_tab, in any case, under deep_link_sub2 or dest maps to a destination.
        // Anything else leaves it null.
        val dest = when (findFirstValue(source, listOf("deep_link_sub2", "dest"))?.lowercase()) {
            "boost_tab" -> DeepLinkTarget.BoostTab
            else -> null
        }
        // Both navigation flags are snapshots taken before the lock.
        val request = AutoLoginRequest(
            loginToken = loginToken,
            destination = dest,
            suppressDestinationNavigation = OneLinkAutoLogin.isWorkoutActivityAlive(),
            destinationNavigationEpoch = OneLinkAutoLogin.lastLinkId.get(),
        )
        val stored = synchronized(lock) {
            val storedLink = pendingLink?.identity
            val nextLink = delivery.identity
            // The new request replaces the pending one unless both deliveries have identities that
            // share a link. A missing identity on either side always lets the new one in, so a
            // repeat of the pending link is ignored while a different link replaces it.
            if (pendingRequest == null || storedLink == null || nextLink == null || !storedLink.sharesLink(nextLink)) {
                pendingRequest = request
                pendingLink = delivery
                true
            } else {
                false
            }
        }
        // Side effects run outside the lock and only for a request that was stored.
        if (stored) {
            AutologinManager.checking = true
            udlCallback?.invoke(true)
            if (TagLogger.enabled) {
                Logger2.d { "Stored AutoLoginRequest, destination=${request.destination}" }
            }
        }
        return true
    }

    /**
     * True only when both deliveries have identities and those identities share a link.
     */
    @JvmStatic fun isSameLink(): Boolean {
        return synchronized(lock) {
            val pendingIdentity = pendingLink?.identity
            val lastIdentity = lastLink?.identity
            pendingIdentity != null && lastIdentity != null && pendingIdentity.sharesLink(lastIdentity)
        }
    }

    /**
     * List order sets priority: deep_link_sub1 first, then af_sub1, then deeplinksub1.
     */
    private val deepLinkSubKeys = listOf("deep_link_sub1", "af_sub1", "deeplinksub1")

    private fun isDeepLinkKey(key: String?): Boolean {
        return deepLinkSubKeys.any { it.equals(key, ignoreCase = true) }
    }

    fun hasDeepLink(link: String?, data: Map<String, Any?>): Boolean {
        // A non-blank link replaces any "link" entry in data, so normalize reads its path and
        // query.
        val source = normalize(if (link.isNullOrBlank()) data else data + ("link" to link))
        return getDeepLink(source) != null
    }

    /**
     * Looks for a deep link sub key anywhere in the value: nested objects, deepLink JSON or the query of a link.
     */
    private fun containsLinkValue(value: Any?, key: String?): Boolean {
        // A sub key counts even when its value is null or empty, unlike getDeepLink, which needs a
        // non-blank value.
        if (isDeepLinkKey(key)) return true
        return when (value) {
            is JSONObject -> value.keys().asSequence().any { child -> containsLinkValue(value.opt(child), child) }
            is Map<*, *> -> value.isNotEmpty() && value.any { (child, childValue) ->
                child != null && containsLinkValue(childValue, child.toString())
            }
            is String -> {
                when {
                    // A deepLink or deep_link string is scanned only when it parses as JSON.
                    // Otherwise the result is false.
                    key.equals("deepLink", ignoreCase = true) || key.equals("deep_link", ignoreCase = true) -> {
                        runCatching { JSONObject(value) }.getOrNull()?.let { json ->
                            json.keys().asSequence().any { child -> containsLinkValue(json.opt(child), child) }
                        } == true
                    }
                    key.equals("link", ignoreCase = true) -> {
                        // URI can throw on malformed text, so the query is then cut out between
                        // '?' and '#' by hand. No query means no match.
                        val query = runCatching { URI(value).rawQuery }.getOrNull()
                            ?: value.substringAfter('?', "").substringBefore('#').takeIf(String::isNotEmpty)
                            ?: return false
                        query.split('&').any { part ->
                            val separatorIndex = part.indexOf('=')
                            val rawName = if (separatorIndex >= 0) part.substring(0, separatorIndex) else part
                            // Only the names are decoded. A bad escape falls back to the raw name.
                            val name = runCatching { URLDecoder.decode(rawName, StandardCharsets.UTF_8.name()) }
                                .getOrDefault(rawName)
                            isDeepLinkKey(name)
                        }
                    }
                    else -> false
                }
            }
            else -> false
        }
    }

    /**
     * A missing status gives false.
     */
    fun isStatusFound(data: Map<String, Any?>): Boolean =
        findFirstValue(normalize(data), listOf("status"))?.equals("FOUND", ignoreCase = true) == true

    fun hasNavigableLink(link: String?, data: Map<String, Any?>): Boolean {
        val source = if (link.isNullOrBlank()) data else data + ("link" to link)
        val flat = normalize(source)
        // True only if none of the three token checks finds one: the normalized map, the raw scan
        // for sub keys, and DeepLinkParser.findDeepLink.
        return getDeepLink(flat) == null &&
            source.none { (key, value) -> containsLinkValue(value, key) } &&
            DeepLinkParser.findDeepLink(link, data) == null &&
            (findFirstValue(flat, listOf("deep_link_value")) ?: findFirstValue(flat, listOf("path")))
                ?.trim()
                ?.lowercase()
                ?.let { it != "" && it != "" }
            ?: true
    }
}
