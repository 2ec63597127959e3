/*
 * Exercises CodecUtils' helpers on plain inputs: HMAC-SHA256 rendered as hex, AES-ECB encryption
 * and decryption, and conversion between org.json objects and Kotlin maps and lists. Each helper
 * signals bad input with an empty or null value instead of throwing.
 */
package app.account2

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CodecUtilsTest {
    @Test
    fun signsWithLowercaseHexHmacAndGivesEmptyForNoKey() {
        // A fixed input and key must give this exact 64-character lowercase hex digest.
        assertEquals(
            "f7bc83f430538424b13298e6aa6fb143ef4d59a14946175997479dbc2d1a3cd8",
            CodecUtils.hmacSha256Hex("The quick brown fox jumps over the lazy dog".toByteArray(), "key".toByteArray()),
        )
        // An empty key yields an empty string rather than a digest.
        assertEquals("", CodecUtils.hmacSha256Hex("data".toByteArray(), ByteArray(0)))
    }

    @Test
    fun aesRoundTripsAndRefusesAWrongKeyOrEmptyInput() {
        // Sixteen bytes make an AES-128 key.
        val key = "0123456789abcdef".toByteArray()
        val sealed = CodecUtils.aesEcbCrypt("{\"email\":\"a@b.co\"}".toByteArray(), key, true)!!
        assertArrayEquals("{\"email\":\"a@b.co\"}".toByteArray(), CodecUtils.aesEcbCrypt(sealed, key, false))
        // Decrypting with a different key of the same length gives null instead of an exception.
        assertNull(CodecUtils.aesEcbCrypt(sealed, "fedcba9876543210".toByteArray(), false))
        // Empty input gives null even when encrypting.
        assertNull(CodecUtils.aesEcbCrypt(ByteArray(0), key, true))
    }

    @Test
    fun nestedJsonBecomesMapsAndListsAndBack() {
        // The input nests an object inside an object and an array inside an array, so the
        // conversion must recurse at both levels.
        val json = JSONObject().put("user", JSONObject().put("id", 7)).put("tags", JSONArray().put("a").put(JSONArray().put(1)))
        val map = CodecUtils.toMap(json)
        assertEquals(mapOf("id" to 7), map["user"])
        assertEquals(listOf("a", listOf(1)), map["tags"])
        // Converting to JSON and back gives an equal map.
        assertEquals(map, CodecUtils.toMap(CodecUtils.mapToJsonObject(map)))
        // Text that is not JSON gives an empty HashMap.
        assertEquals(HashMap<String, Any?>(), CodecUtils.parseJsonToMap("not json"))
    }
}
