/*
 * Extracts a sub-parameter value from deep-link data: a link string plus a payload whose values
 * may be plain values, Kotlin maps and collections, org.json objects, Gson trees, or strings
 * holding JSON or URLs. findDeepLink runs four search strategies for each sub key and returns the
 * first hit, and resolveMode maps that hit to a LinkMode. The recursive searchers pass an identity
 * set down each call holding the containers on the current recursion path, so cyclic structures
 * end instead of looping. Query strings inside links are read by findQueryParam and decodeValue.
 */
package app.deeplink

import com.google.gson.JsonParser
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

internal object DeepLinkParser {
    /**
     * Order matters: every strategy runs for deep_link_sub3 before any runs for af_sub2, so a
     * deep_link_sub3 nested deep in the payload beats a top-level af_sub2.
     */
    private val subKeys = listOf("deep_link_sub3", "af_sub2")
    /**
     * Compared after lowercasing with Locale.ROOT; structural searches skip these entries, while
     * the payload and Gson tree searches read the sub key from their query instead.
     */
    private val urlKeys = setOf(
        "link", "url", "deep_link", "deep_link_url", "deeplinkurl",
        "original_link", "originallink", "original_url", "originalurl",
    )
    /**
     * Under these keys the pair-based and Gson tree searches parse a string value as JSON; other
     * plain strings there are left alone.
     */
    private val dataKeys = setOf("deeplink", "deep_link_data", "payload", "data")

    /** A sub-parameter value of "1" selects the legacy mode. */
    fun resolveMode(link: String?, payload: Map<String, Any?>): LinkMode =
        if (findDeepLink(link, payload) == "1") LinkMode.Legacy
        else LinkMode.Optimized

    /**
     * Looks up each sub key in the payload, its nested structures, the link's query
     * and URLs found inside the payload, in that order.
     */
    fun findDeepLink(link: String?, payload: Map<String, Any?>): String? {
        for (subKey in subKeys) {
            // A blank top-level value does not stop the search, but a container value yields the
            // marker from asNonBlankString and does.
            val source = payload.entries
                .firstOrNull { it.key.equals(subKey, ignoreCase = true) }
                ?.value?.asNonBlankString()
            if (source != null) return source
            // A fresh identity set per search; runCatching turns any exception thrown while
            // walking or parsing into a miss, so the next strategy still runs.
            runCatching { searchValue(payload, Collections.newSetFromMap(IdentityHashMap()), subKey) }
                .getOrNull()?.also { return it }
            link?.findQueryParam(subKey)?.takeIf { it.isNotBlank() }?.also { return it }
            runCatching { searchPayloadValue(payload, Collections.newSetFromMap(IdentityHashMap()), subKey) }
                .getOrNull()?.also { return it }
        }
        return null
    }

    /**
     * Kotlin primitives are trimmed via toPrimitiveString while Gson primitives keep their
     * whitespace; null, JSONObject.NULL and JsonNull count as absent. Any other value becomes the
     * marker string, which callers return as found, so {"af_sub2": {"x": 1}} makes resolveMode
     * choose Optimized.
     */
    private fun Any?.asNonBlankString(): String? {
        if (this == null || this == JSONObject.NULL) return null
        return when (this) {
            is String, is Number, is Boolean, is Char -> toPrimitiveString()?.takeIf { it.isNotBlank() }
            is JsonElement -> when {
                isJsonNull -> null
                isJsonPrimitive -> asJsonPrimitive.asString.takeIf { it.isNotBlank() }
                else -> "<invalid-experiment-value>"
            }
            else -> "<invalid-experiment-value>"
        }
    }

    /**
     * An object's own keys are checked before descending, and URL-keyed entries are skipped. Gson
     * containers bypass the visited set. Raw strings and Gson string primitives are parsed as
     * JSON, so inside a Gson object any string value is parsed, not only those under data keys.
     */
    private fun searchValue(value: Any?, visited: MutableSet<Any>, subKey: String): String? = when (value) {
        is JsonObject -> {
            // Copied to a list because the entries are scanned twice: once for a direct match,
            // once to descend.
            val entries = value.asMap().entries.toList()
            entries.firstOrNull { it.key.equals(subKey, ignoreCase = true) }
                ?.value?.asNonBlankString()
                ?: entries.firstNotNullOfOrNull { (key, entryValue) ->
                    if (key.lowercase(Locale.ROOT) in urlKeys) null else searchValue(entryValue, visited, subKey)
                }
        }
        is JsonArray -> value.asList()
            .firstNotNullOfOrNull { searchValue(it, visited, subKey) }
        is Map<*, *>, is JSONObject, is JSONArray,
        is Iterable<*>, is Array<*> -> if (!visited.add(value)) null else try {
            // Reached only after visited.add accepted this instance; meeting the same instance
            // again on one path yields null, which ends cycles.
            when (value) {
                is Map<*, *> -> searchPairs(
                    value.entries.map { it.key?.toString().orEmpty() to it.value },
                    visited, subKey,
                )
                is JSONObject -> searchPairs(
                    value.keys().asSequence().toList().map { it to value.opt(it) },
                    visited, subKey,
                )
                is JSONArray -> (0 until value.length())
                    .firstNotNullOfOrNull { searchValue(value.opt(it), visited, subKey) }
                is Iterable<*> -> value.firstNotNullOfOrNull { searchValue(it, visited, subKey) }
                is Array<*> -> value.firstNotNullOfOrNull { searchValue(it, visited, subKey) }
                else -> null
            }
        } finally {
            // Removing on exit limits the set to the current path, so a container shared by two
            // branches is searched in both.
            visited.remove(value)
        }
        is JsonPrimitive -> if (value.isString) searchJsonString(value.asString, visited, subKey) else null
        is String -> searchJsonString(value, visited, subKey)
        else -> null
    }

    /**
     * All keys at this level are checked for a direct match before any value is recursed into, so
     * a shallow hit beats a deeper one.
     */
    private fun searchPairs(
        pairs: List<Pair<String, Any?>>,
        visited: MutableSet<Any>,
        subKey: String,
    ): String? {
        pairs.firstOrNull { it.first.equals(subKey, ignoreCase = true) }
            ?.second?.asNonBlankString()?.also { return it }
        pairs.forEach { (key, entryValue) ->
            val lowerKey = key.lowercase(Locale.ROOT)
            if (lowerKey in urlKeys) return@forEach
            searchNested(lowerKey, entryValue, visited, subKey)?.also { return it }
        }
        return null
    }

    /**
     * Example: key "payload" with value {"af_sub2":"x"} yields x, while the same text under a key
     * outside dataKeys is ignored.
     */
    private fun searchNested(
        key: String,
        value: Any?,
        visited: MutableSet<Any>,
        subKey: String,
    ): String? = if (isContainer(value)) {
        searchValue(value, visited, subKey)
    } else if (key in dataKeys && value is String) {
        searchJsonString(value, visited, subKey)
    } else {
        null
    }

    /**
     * Only object or array roots are searched; text that fails to parse or parses to a primitive
     * such as "1" yields null.
     */
    private fun searchJsonString(text: String, visited: MutableSet<Any>, subKey: String): String? =
        text.runCatching { JsonParser.parseString(this) }.getOrNull()
            ?.takeIf { it is JsonObject || it is JsonArray }
            ?.let { searchValue(it, visited, subKey) }

    /**
     * Uses its own visited set, independent of any set the caller holds.
     */
    private fun searchElement(element: JsonElement, subKey: String): String? =
        searchGsonTree(element, Collections.newSetFromMap(IdentityHashMap()), subKey)

    /**
     * Unlike searchValue, this reads the query of URL-valued strings and records Gson containers
     * in the visited set.
     */
    private fun searchGsonTree(
        element: JsonElement,
        visited: MutableSet<Any>,
        subKey: String,
    ): String? {
        if (!visited.add(element)) return null
        return try {
            when {
                element is JsonObject -> {
                    val entries = element.asMap().entries.toList()
                    // Only a primitive matches here, untrimmed; a nested object under the sub key
                    // is ignored rather than turned into the marker.
                    entries.firstOrNull { it.key.equals(subKey, ignoreCase = true) }
                        ?.value?.let { it as? JsonPrimitive }
                        ?.asString
                        ?.takeIf { it.isNotBlank() }
                        ?.also { return it }
                    entries.forEach { (key, value) ->
                        val lowerKey = key.lowercase(Locale.ROOT)
                        // A string URL is read for its query and never searched further, even
                        // without a match; a non-string value under a URL key falls through to the
                        // checks below.
                        if (lowerKey in urlKeys && value is JsonPrimitive && value.isString) {
                            value.asString.findQueryParam(subKey)?.also { return it }
                            return@forEach
                        }
                        if (value is JsonObject || value is JsonArray) {
                            searchGsonTree(value, visited, subKey)?.also { return it }
                        } else if (lowerKey in dataKeys && value is JsonPrimitive && value.isString) {
                            searchParsedString(value.asString, subKey)?.also { return it }
                        }
                    }
                    null
                }
                element is JsonArray -> element.asList()
                    .firstNotNullOfOrNull { searchGsonTree(it, visited, subKey) }
                else -> null
            }
        } finally {
            visited.remove(element)
        }
    }

    private fun searchParsedString(text: String, subKey: String): String? =
        text.runCatching { JsonParser.parseString(this) }.getOrNull()
            ?.takeIf { it is JsonObject || it is JsonArray }
            ?.let { searchElement(it as JsonElement, subKey) }

    /** Like [searchValue], but also reads the sub key from the query of URL-valued entries. */
    private fun searchPayloadValue(value: Any?, visited: MutableSet<Any>, subKey: String): String? =
        when (value) {
            is Map<*, *> -> if (!visited.add(value)) null else try {
                // A null key becomes an empty string, which matches no sub key.
                searchPayloadPairs(value.entries.map { it.key?.toString().orEmpty() to it.value }, visited, subKey)
            } finally {
                visited.remove(value)
            }
            is JSONObject -> if (!visited.add(value)) null else try {
                searchPayloadPairs(value.keys().asSequence().toList().map { it to value.opt(it) }, visited, subKey)
            } finally {
                visited.remove(value)
            }
            is JSONArray -> if (!visited.add(value)) null else try {
                (0 until value.length())
                    .firstNotNullOfOrNull { searchPayloadValue(value.opt(it), visited, subKey) }
            } finally {
                visited.remove(value)
            }
            is JsonElement -> when {
                // Must precede the Iterable branch because Gson's JsonArray is iterable; this
                // keeps Gson arrays on the Gson tree search.
                value is JsonObject || value is JsonArray -> searchElement(value, subKey)
                // A Gson string is parsed as JSON, not read as a URL.
                value is JsonPrimitive && value.isString -> searchParsedString(value.asString, subKey)
                else -> null
            }
            is Iterable<*> -> if (!visited.add(value)) null else try {
                value.firstNotNullOfOrNull { searchPayloadValue(it, visited, subKey) }
            } finally {
                visited.remove(value)
            }
            is Array<*> -> if (!visited.add(value)) null else try {
                value.firstNotNullOfOrNull { searchPayloadValue(it, visited, subKey) }
            } finally {
                visited.remove(value)
            }
            is String -> searchParsedString(value, subKey)
            else -> null
        }

    private fun isContainer(value: Any?): Boolean =
        value is Map<*, *> || value is JSONObject || value is JSONArray ||
            value is JsonObject || value is JsonArray || value is Iterable<*> || value is Array<*>

    /**
     * Unlike searchPairs, only a trimmed primitive matches directly, so a container under the sub
     * key is skipped instead of producing the marker.
     */
    private fun searchPayloadPairs(
        pairs: List<Pair<String, Any?>>,
        visited: MutableSet<Any>,
        subKey: String,
    ): String? {
        pairs.firstOrNull { it.first.equals(subKey, ignoreCase = true) }
            ?.second?.toPrimitiveString()
            ?.takeIf { it.isNotBlank() }
            ?.also { return it }
        pairs.forEach { (key, entryValue) ->
            val lowerKey = key.lowercase(Locale.ROOT)
            val source = entryValue.toPrimitiveString().takeIf { lowerKey in urlKeys }
            val found = when {
                // A URL without the parameter yields null, and the loop moves on without
                // descending into that value.
                source != null -> source.findQueryParam(subKey)
                // Data keys take this branch even for plain values so that a JSON string there is
                // parsed; a number under a data key ends as null.
                lowerKey in dataKeys || isContainer(entryValue) -> searchPayloadValue(entryValue, visited, subKey)
                else -> null
            }
            if (found != null) return found
        }
        return null
    }

    private fun Any?.toPrimitiveString(): String? =
        if (this is String || this is Number || this is Boolean || this is Char) toString().trim() else null

    /** Returns the decoded, non-blank value of the query parameter [name], matched case-insensitively. */
    private fun String.findQueryParam(name: String): String? {
        // URI gives the still-encoded query; when the text is not a valid URI (for example it
        // contains a space) or has no query, the fallback takes everything after the first '?' up
        // to '#', and text without '?' returns null from the whole function.
        val rawQuery = runCatching { URI(this).rawQuery }.getOrNull() ?: run {
            val queryStart = indexOf('?').let { if (it == -1) return null else it + 1 }
            substring(queryStart).substringBefore('#')
        }
        // Pairs are scanned in order; the first with a matching decoded key and a non-blank
        // decoded value wins, so "a=1&AF_SUB2=&af_sub2=%201+" skips the empty AF_SUB2 and returns
        // 1.
        return rawQuery.split('&').firstNotNullOfOrNull { pair ->
            val separator = pair.indexOf('=')
            // A pair without '=' has an empty value, which is blank and never returned.
            val key = if (separator < 0) pair else pair.substring(0, separator)
            if (key.decodeValue().equals(name, ignoreCase = true)) {
                val encoded = if (separator < 0) "" else pair.substring(separator + 1)
                encoded.decodeValue().takeIf { it.isNotBlank() }
            } else null
        }
    }

    /**
     * Decodes percent escapes and '+' as space, then trims; a malformed escape such as a lone '%'
     * makes URLDecoder throw, and the trimmed raw text is used instead.
     */
    private fun String.decodeValue(): String = runCatching {
        URLDecoder.decode(this, StandardCharsets.UTF_8.name()).trim()
    }.getOrDefault(trim())
}
