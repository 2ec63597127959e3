/*
 * Converts between org.json trees and plain Kotlin maps and lists, computes an HMAC-SHA256 digest
 * as lowercase hex, and runs AES in ECB mode with PKCS5 padding. toMap and toList call each other
 * to unwrap nested objects and arrays, and mapToJsonObject and listToJsonArray mirror that in the
 * other direction. Failures are swallowed: the crypto helpers return an empty string or null, and
 * the converters return what they built before the error, or an empty map, setting a sub tag on
 * AccountKeys.ACCOUNT when TagLogger.enabled.
 */
package app.account2

import app.config3.TagLogger
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CodecUtils {

    val HEX_DIGITS = "0123456789abcdef".toCharArray()

    /**
     * Returns an empty string when data or key is empty or when the key or algorithm is rejected;
     * otherwise the digest is 32 bytes, so the result is 64 hex characters.
     */
    fun hmacSha256Hex(data: ByteArray, key: ByteArray): String {
        var encoded: ByteArray? = null
        if (data.isNotEmpty() && key.isNotEmpty()) {
            try {
                val secretKey = SecretKeySpec(key, "HmacSHA256")
                val mac = Mac.getInstance("HmacSHA256")
                mac.init(secretKey)
                encoded = mac.doFinal(data)
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
        }

        if (encoded == null) return ""

        val len = encoded.size
        if (len <= 0) return ""

        // Each byte becomes two characters; the mask is needed because toInt sign-extends, e.g.
        // byte 0xA7 is -89, -89 shr 4 is -6, and -6 and 0x0F is 10, giving 'a', then -89 and 0x0F
        // is 7, giving '7'.
        val ret = CharArray(len shl 1)
        var j = 0
        for (i in 0 until len) {
            ret[j++] = HEX_DIGITS[encoded[i].toInt() shr 4 and 0x0F]
            ret[j++] = HEX_DIGITS[encoded[i].toInt() and 0x0F]
        }
        return String(ret)
    }

    /**
     * Copies elements in index order, so the result holds only Kotlin collections and leaf values
     * at every depth.
     */
    fun toList(array: JSONArray): ArrayList<Any?> = ArrayList<Any?>().apply {
        for (i in 0 until array.length()) {
            when (val value = array[i]) {
                is JSONObject -> add(toMap(value))
                is JSONArray -> add(toList(value))
                else -> add(value)
            }
        }
    }

    /**
     * A JSONException stops the key walk, and the entries collected up to that point are returned.
     */
    fun toMap(jsonObject: JSONObject): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        try {
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                when (val value = jsonObject.get(key)) {
                    is JSONObject -> result[key] = toMap(value)
                    is JSONArray -> result[key] = toList(value)
                    else -> result[key] = jsonObject.get(key)
                }
            }
        } catch (e: JSONException) {
            if (TagLogger.enabled) {
                AccountKeys.ACCOUNT.setSubTag("JsonConvert")
            }
        }
        return result
    }

    /**
     * Malformed input gives an empty map instead of throwing, so callers cannot tell it apart from
     * a parsed "{}".
     */
    fun parseJsonToMap(jsonString: String): HashMap<String, Any?> = try {
        toMap(JSONObject(jsonString))
    } catch (e: Exception) {
        if (TagLogger.enabled) {
            AccountKeys.ACCOUNT.setSubTag("JsonMapper")
        }
        HashMap()
    }

    fun listToJsonArray(list: List<*>): JSONArray = JSONArray().apply {
        for (item in list) {
            when (item) {
                is Map<*, *> -> put(mapToJsonObject(item))
                is List<*> -> put(listToJsonArray(item))
                else -> put(item)
            }
        }
    }

    /**
     * A non-String key makes the cast throw; that is caught, and the object keeps only the entries
     * put before it.
     */
    fun mapToJsonObject(map: Map<*, *>): JSONObject = JSONObject().apply {
        try {
            for ((key, value) in map) {
                when (value) {
                    is Map<*, *> -> put(key as String, mapToJsonObject(value))
                    is List<*> -> put(key as String, listToJsonArray(value))
                    else -> put(key as String, value)
                }
            }
        } catch (e: Exception) {
            if (TagLogger.enabled) {
                AccountKeys.ACCOUNT.setSubTag("JsonConvert")
            }
        }
    }

    fun mapToJsonString(map: HashMap<*, *>): String {
        val jsonObject = mapToJsonObject(map)
        return jsonObject.toString()
    }

    /**
     * Null or empty input and any Throwable, such as a key that is not 16, 24 or 32 bytes or bad
     * padding on decrypt, give null; encryption pads to a 16-byte multiple, so 20 bytes become 32.
     */
    fun aesEcbCrypt(data: ByteArray?, key: ByteArray?, encrypt: Boolean): ByteArray? {
        if (data != null && data.isNotEmpty() && key != null && key.isNotEmpty()) {
            try {
                val secretKeySpec = SecretKeySpec(key, "AES")
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(
                    if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE,
                    secretKeySpec
                )
                return cipher.doFinal(data)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return null
    }
}
