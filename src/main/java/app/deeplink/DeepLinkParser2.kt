/*
 * Searches arbitrary nested data for the first absolute URL stored under a link key, and hashes
 * that URL together with a Gson serialization of an action into a DeliveryIdentity. The recursive
 * walk covers Kotlin maps, iterables and arrays, org.json objects and arrays, Gson trees, and JSON
 * text. At each map-like level it checks direct keys before descending. The object also holds at
 * most one LinkMode engine. Synchronized attach and detach calls change it, and only its current
 * holder can clear it.
 */
package app.deeplink

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.JsonParser
import java.net.URI
import java.security.MessageDigest
import java.util.Collections
import java.util.IdentityHashMap

object DeepLinkParser2 {

    /**
     * Exposed as a plain static field for Java callers; the two synchronized methods below
     * serialize attach and detach against each other on this object's monitor.
     */
    @JvmField
    var engine: LinkMode? = null

    /** Attaches [engine] only if no engine is attached yet. */
    @Synchronized
    fun setNavigationEngine(engine: LinkMode): Boolean {
        // The first attached engine wins; a later call returns false and leaves the existing
        // engine in place.
        if (this.engine != null) {
            return false
        }

        this.engine = engine
        return true
    }

    @JvmStatic
    fun sha256Hex(value: String): String {
        // SHA-256 yields 32 bytes, so the result is always 64 lowercase hex characters.
        val digestValue = MessageDigest
            .getInstance("SHA-256")
            .digest(value.toByteArray(Charsets.UTF_8))

        // Formatting a Byte with %x treats it as unsigned, so byte -1 becomes "ff" and byte 10
        // becomes "0a".
        return digestValue.joinToString("") { byteValue ->
            "%02x".format(byteValue)
        }
    }

    /**
     * A fresh set per call means no visited state carries over between searches; identity rather
     * than equals keeps distinct but equal nodes apart.
     */
    @JvmStatic
    fun findUrl(value: Any?): String? {
        // Identity set guards against cycles while walking nested structures.
        return findUrlInValue(
            visitedNodes = Collections.newSetFromMap(
                IdentityHashMap()
            ),
            value = value,
        )
    }

    @JvmStatic
    fun findUrlInValue(
        visitedNodes: MutableSet<Any>,
        value: Any?,
    ): String? {
        // Branch order matters: Gson's JsonArray and org.json's JSONArray are matched before the
        // generic Iterable branch. Any other type, such as numbers, null, JsonPrimitive or
        // JsonNull, falls through to null.
        when (value) {
            is Map<*, *> -> {
                // A false result means this node is already on the current path, which is a cycle,
                // so this branch gives up.
                if (!visitedNodes.add(value)) {
                    return null
                }

                try {
                    // The first pass checks only direct keys, so a URL at this level wins over any
                    // nested one, even one under an earlier key.
                    for ((rawKey, rawChildValue) in value) {
                        val key = rawKey?.toString()?.lowercase()
                        val childValue = rawChildValue

                        if (
                            key in DeliveryIdentity.linkKeys &&
                            childValue is String &&
                            isAbsoluteUrl(childValue)
                        ) {
                            return childValue
                        }
                    }

                    // String values are never descended into here, because isDeepLinkRuntimeNode
                    // excludes them, so JSON text inside a Map is not parsed.
                    for (childValue in value.values) {
                        if (childValue.isDeepLinkRuntimeNode()) {
                            val nestedValue = findUrlInValue(
                                visitedNodes = visitedNodes,
                                value = childValue,
                            )

                            if (nestedValue != null) {
                                return nestedValue
                            }
                        }
                    }
                } finally {
                    // Removing the node on every exit makes the set track the current path only,
                    // so a node shared by two sibling branches is walked twice.
                    visitedNodes.remove(value)
                }
            }

            is JSONObject -> {
                if (!visitedNodes.add(value)) {
                    return null
                }

                try {
                    val keys = value.keys()

                    while (keys.hasNext()) {
                        val key = keys.next()
                        val childValue = value.opt(key)

                        if (
                            key.lowercase() in DeliveryIdentity.linkKeys &&
                            childValue is String &&
                            isAbsoluteUrl(childValue)
                        ) {
                            return childValue
                        }
                    }

                    // A new iterator is needed because the first pass exhausted the previous one.
                    val nextKeys = value.keys()

                    while (nextKeys.hasNext()) {
                        val key = nextKeys.next()
                        val childValue = value.opt(key)

                        if (childValue.isDeepLinkRuntimeNode()) {
                            val nestedValue = findUrlInValue(
                                visitedNodes = visitedNodes,
                                value = childValue,
                            )

                            if (nestedValue != null) {
                                return nestedValue
                            }
                        }
                    }
                } finally {
                    visitedNodes.remove(value)
                }
            }

            is String -> {
                // The text is parsed as JSON and the parsed tree is searched; the string itself is
                // never returned. Malformed text throws, and the exception becomes null.
                return runCatching {
                    findUrlInValue(
                        visitedNodes = visitedNodes,
                        value = JsonParser.parseString(value),
                    )
                }.getOrNull()
            }

            is JsonObject -> {
                if (!visitedNodes.add(value)) {
                    return null
                }

                try {
                    for ((key, rawChildValue) in value.entrySet()) {
                        // Nested objects, arrays and JsonNull are not primitives, so they give
                        // null here.
                        val primitiveValue = rawChildValue as? JsonPrimitive

                        if (
                            key.lowercase() in DeliveryIdentity.linkKeys &&
                            primitiveValue != null &&
                            primitiveValue.isString
                        ) {
                            val possibleUrl = primitiveValue.asString

                            if (possibleUrl != null && isAbsoluteUrl(possibleUrl)) {
                                return possibleUrl
                            }
                        }
                    }

                    // The second pass descends into nested objects and arrays under any key. It
                    // parses string values only under keys listed in deepLinkKeys.
                    for ((key, rawChildValue) in value.entrySet()) {
                        val primitiveValue = rawChildValue as? JsonPrimitive

                        if (
                            rawChildValue is JsonObject ||
                            rawChildValue is JsonArray
                        ) {
                            val nestedValue = findUrlInValue(
                                visitedNodes = visitedNodes,
                                value = rawChildValue,
                            )

                            if (nestedValue != null) {
                                return nestedValue
                            }

                            // Containers are never checked against deepLinkKeys, since they have
                            // just been searched.
                            continue
                        }

                        if (key.lowercase() in DeliveryIdentity.deepLinkKeys) {
                            if (
                                primitiveValue != null &&
                                primitiveValue.isString
                            ) {
                                val nestedValue = findUrlInValue(
                                    visitedNodes = visitedNodes,
                                    value = primitiveValue.asString,
                                )

                                if (nestedValue != null) {
                                    return nestedValue
                                }
                            }
                        }
                    }
                } finally {
                    visitedNodes.remove(value)
                }
            }

            is JsonArray -> {
                if (!visitedNodes.add(value)) {
                    return null
                }

                try {
                    // Every element is recursed, but primitives and JsonNull match no branch and
                    // yield null.
                    for (childValue in value) {
                        val nestedValue = findUrlInValue(
                            visitedNodes = visitedNodes,
                            value = childValue,
                        )

                        if (nestedValue != null) {
                            return nestedValue
                        }
                    }
                } finally {
                    visitedNodes.remove(value)
                }
            }

            is JSONArray -> {
                if (!visitedNodes.add(value)) {
                    return null
                }

                try {
                    // opt may return a String here, and unlike in the Iterable branch it is then
                    // parsed as JSON text.
                    for (index in 0 until value.length()) {
                        val nestedValue = findUrlInValue(
                            visitedNodes = visitedNodes,
                            value = value.opt(index),
                        )

                        if (nestedValue != null) {
                            return nestedValue
                        }
                    }
                } finally {
                    visitedNodes.remove(value)
                }
            }

            is Iterable<*> -> {
                if (!visitedNodes.add(value)) {
                    return null
                }

                try {
                    for (childValue in value) {
                        if (childValue.isDeepLinkRuntimeNode()) {
                            val nestedValue = findUrlInValue(
                                visitedNodes = visitedNodes,
                                value = childValue,
                            )

                            if (nestedValue != null) {
                                return nestedValue
                            }
                        }
                    }
                } finally {
                    visitedNodes.remove(value)
                }
            }

            is Array<*> -> {
                if (!visitedNodes.add(value)) {
                    return null
                }

                try {
                    // All elements are recursed, including strings, which go through JSON parsing.
                    for (childValue in value.asList()) {
                        val nestedValue = findUrlInValue(
                            visitedNodes = visitedNodes,
                            value = childValue,
                        )

                        if (nestedValue != null) {
                            return nestedValue
                        }
                    }
                } finally {
                    visitedNodes.remove(value)
                }
            }
        }

        // Reached for unmatched types and for containers searched without a match.
        return null
    }

    /**
     * String is not a node here, which is why strings inside Maps, JSONObjects and Iterables are
     * never parsed.
     */
    private fun Any?.isDeepLinkRuntimeNode(): Boolean {
        return this is Map<*, *> ||
            this is JSONObject ||
            this is JsonObject ||
            this is JsonArray ||
            this is JSONArray ||
            this is Iterable<*> ||
            this is Array<*>
    }

    @JvmStatic
    fun createLinkKey(
        action: Any?,
        fallbackUrl: String?,
    ): DeliveryIdentity? {
        // Any failure in serialization or hashing makes the whole key null instead of throwing.
        return runCatching {
            val callbackElement = action?.let { Gson().toJsonTree(it) }

            // fallbackUrl takes precedence over the search. Only a null fallback triggers findUrl,
            // so a blank fallbackUrl gives no URL hash even when the action holds a URL.
            val urlHash = (fallbackUrl ?: findUrl(action))
                ?.takeIf { value -> value.isNotBlank() }
                ?.let { value ->
                    sha256Hex("url\u0000$value")
                }

            // Either hash alone is enough for a key; with neither, there is nothing to identify.
            if (urlHash == null && callbackElement == null) {
                null
            } else {
                // The element's string form is compact JSON, so the hash follows the field order
                // Gson emits.
                val callbackHash = callbackElement?.let { element ->
                    sha256Hex("callback\u0000$element")
                }

                // campaignId is always null on this path.
                DeliveryIdentity(
                    campaignId = null,
                    primaryUrl = urlHash,
                    secondaryUrl = callbackHash,
                )
            }
        }.getOrNull()
    }

    @JvmStatic
    fun isAbsoluteUrl(value: String): Boolean {
        return runCatching {
            val uri = URI(value)

            uri.isAbsolute && uri.rawAuthority != null
        }.getOrDefault(false)
    }

    /** Detaches [engine] only if it is the one currently attached. */
    @Synchronized
    fun clearNavigationEngine(engine: LinkMode) {
        // This compares references, so a caller holding an older or merely equal engine cannot
        // detach a newer one.
        if (this.engine !== engine) {
            return
        }

        this.engine = null
    }
}
