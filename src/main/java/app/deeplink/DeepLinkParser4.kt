/*
 * Finds a deep link value in a nested payload that may mix Kotlin maps and collections, org.json
 * objects, Gson trees and JSON text stored in strings. findDeepLinkValue runs the recursive
 * searchValue walk once per requested key, then falls back to the query string of a link.
 * resolveLqbpLink chains those lookups with URL path extraction and returns the normalized path
 * only when it is lqbp. The small helpers normalize scalars, URL-decode query parts and parse
 * embedded JSON.
 */
package app.deeplink

import com.google.gson.JsonParser
import com.google.gson.JsonElement
import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

object DeepLinkParser4 {
    /**
     * String values under these keys are also parsed as embedded JSON and searched.
     */
    val deepLinkKeys = setOf("deeplink", "deep_link", "deep_link_data", "payload", "data")

    /**
     * Keys are tried one at a time in list order, so an earlier key found deep in the tree beats a
     * later key at the top level.
     */
    fun findDeepLinkValue(payload: Map<*, *>, initialLink: String?, keys: List<String>): String? {
        keys.forEach { key ->
            // Identity-based set so that cycles are detected by reference, not by equals()
            val value = searchValue(payload, setOf(key.lowercase(Locale.ROOT)), Collections.newSetFromMap(IdentityHashMap()))
            if (!value.isNullOrBlank()) return value
        }
        val longLink = initialLink ?: DeepLinkParser2.findUrl(payload)
        if (longLink != null) {
            val keyMatches = keys.map { it.lowercase(Locale.ROOT) }.toSet()
            // If the link is not a valid URI or has no query, the text between the first '?' and
            // '#' is used instead, which is empty when there is no '?'.
            val query = runCatching { URI(longLink).rawQuery }.getOrNull() ?: longLink.substringAfter('?', "").substringBefore('#')
            if (query.isNotEmpty()) {
                query.split('&').forEach { pair ->
                    val separator = pair.indexOf('=')
                    val rawKey = if (separator < 0) pair else pair.substring(0, separator)
                    // Names are URL-decoded and compared case-insensitively, e.g.
                    // Deep_Link_Value=%2Flqbp matches key deep_link_value and returns /lqbp.
                    if (decodeValue(rawKey).lowercase(Locale.ROOT) in keyMatches) {
                        // The first matching query parameter decides the result
                        val rawValue = if (separator < 0) "" else pair.substring(separator + 1)
                        val decoded = decodeValue(rawValue)
                        // A blank value for the first matching name gives null without checking
                        // later parameters.
                        return if (decoded.isNotBlank()) decoded else null
                    }
                }
            }
        }
        return null
    }

    // Looks for a matching key on the current level first, then descends into nested
    // containers and into JSON strings stored under the known deep link keys.
    fun searchValue(source: Any?, keys: Set<String>, visited: MutableSet<Any>): String? = when (source) {
        is Map<*, *> -> {
            // The visited set holds only the containers on the current descent path. add fails on
            // a cycle back to an ancestor, and finally removes the entry, so a container reachable
            // from two branches is searched from each.
            if (!visited.add(source)) {
                null
            } else {
                try {
                    // Direct matches on this level win before any nesting. A scalar match is
                    // returned trimmed even when blank, which ends the search for this key.
                    source.forEach { (rawKey, value) ->
                        val key = rawKey?.toString()?.lowercase(Locale.ROOT)
                        if (key in keys) value.asStringValue()?.let { return it }
                    }
                    source.forEach { (rawKey, value) ->
                        when {
                            // Containers under any key are descended, and the first nested match
                            // in iteration order wins.
                            value is Map<*, *> || value is JSONObject || value is JSONArray || value is Iterable<*> || value is Array<*> ->
                                searchValue(value, keys, visited)?.let { return it }
                            rawKey?.toString()?.lowercase(Locale.ROOT) in deepLinkKeys && value is String ->
                                parseJsonElement(value)?.let { searchValue(it, keys, visited)?.let { match -> return match } }
                        }
                    }
                    null
                } finally {
                    visited.remove(source)
                }
            }
        }

        is JSONObject -> {
            if (!visited.add(source)) null
            else try {
                val rawKeys = source.keys().asSequence().toList()
                rawKeys.forEach { rawKey -> if (rawKey.lowercase(Locale.ROOT) in keys) source.opt(rawKey).asStringValue()?.let { return it } }
                rawKeys.forEach { rawKey ->
                    val value = source.opt(rawKey)
                    when {
                        value is JSONObject || value is JSONArray ->
                            searchValue(value, keys, visited)?.let { return it }
                        rawKey.lowercase(Locale.ROOT) in deepLinkKeys && value is String ->
                            parseJsonElement(value)?.let { searchValue(it, keys, visited)?.let { match -> return match } }
                    }
                }
                null
            } finally {
                visited.remove(source)
            }
        }

        is JSONArray -> (0 until source.length()).firstNotNullOfOrNull { searchValue(source.opt(it), keys, visited) }
        is Iterable<*> -> {
            if (!visited.add(source)) null
            else try { source.firstNotNullOfOrNull { searchValue(it, keys, visited) } } finally { visited.remove(source) }
        }
        is Array<*> -> source.firstNotNullOfOrNull { searchValue(it, keys, visited) }
        is JsonElement -> when {
            source.isJsonObject -> {
                val jsonObject = source.asJsonObject
                jsonObject.entrySet().forEach { (rawKey, value) ->
                    if (rawKey.lowercase(Locale.ROOT) in keys && value.isJsonPrimitive) {
                        value.asJsonPrimitive.asString.asStringValue()?.let { return it }
                    }
                }
                jsonObject.entrySet().firstNotNullOfOrNull { (rawKey, value) ->
                    if (value.isJsonObject || value.isJsonArray) return@firstNotNullOfOrNull searchValue(value, keys, visited)
                    val token = rawKey.lowercase(Locale.ROOT)
                    if (token in deepLinkKeys && value.isJsonPrimitive && value.asJsonPrimitive.isString) {
                        parseJsonElement(value.asJsonPrimitive.asString)?.let { searchValue(it, keys, visited) }
                    } else null
                }
            }
            source.isJsonArray -> source.asJsonArray.firstNotNullOfOrNull { searchValue(it, keys, visited) }
            else -> null
        }
        else -> null
    }

    fun resolveLqbpLink(initialLink: String?, payload: Map<*, *>): String? {
        // Each fallback runs only when the previous step gave null, so a deep_link_value of home
        // yields null without consulting path or the URL.
        val path = findDeepLinkValue(payload, initialLink, listOf("deep_link_value"))
            ?: findDeepLinkValue(payload, initialLink, listOf("path"))
            ?: initialLink?.extractPath()
            ?: DeepLinkParser2.findUrl(payload)?.extractPath()
            ?: return null
        // Example: " /LQBP/ " trims to /LQBP/, then to LQBP, and lowercases to lqbp, which is
        // returned.
        return path.trim().trim('/').lowercase(Locale.ROOT).takeIf { it == "lqbp" }
    }

    // Only JSON objects and arrays are accepted; anything else yields null
    fun parseJsonElement(value: String): JsonElement? {
        val element = runCatching { JsonParser.parseString(value) }.getOrNull() ?: return null
        return element.takeIf { it.isJsonObject || it.isJsonArray }
    }

    /**
     * Gives null for text that is not a valid URI, and also for opaque URIs, whose path is null.
     */
    fun String.extractPath(): String? = runCatching { URI(this).path }.getOrNull()

    /**
     * Only strings, numbers, booleans and chars count, so a container or JSONObject.NULL under a
     * matching key is never taken as a link.
     */
    fun Any?.asStringValue(): String? =
        if (this == null || this == JSONObject.NULL || this !is String && this !is Number && this !is Boolean && this !is Char) null
        else toString().trim()

    /**
     * URLDecoder turns '+' into a space and throws on malformed escapes such as %zz, in which case
     * the raw text is returned trimmed.
     */
    fun decodeValue(value: String): String =
        runCatching { URLDecoder.decode(value, StandardCharsets.UTF_8.name()).trim() }.getOrElse { value.trim() }
}
