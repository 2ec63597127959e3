/*
 * Checks that HmacUtils.encryptHmacSHA256ToString gives one upper-case hex digest whether the
 * message and key come as strings or as their bytes.
 */
package app.crypto

import org.junit.Assert.assertEquals
import org.junit.Test

/** The request signers' HMAC-SHA256 (hex digits, upper case; "" for an empty key). */
class HmacUtilsTest {
    @Test
    fun signsStringsAndBytesAsHexAndGivesEmptyForNoKey() {
        val expected = "F7BC83F430538424B13298E6AA6FB143EF4D59A14946175997479DBC2D1A3CD8"
        val message = "The quick brown fox jumps over the lazy dog"
        assertEquals(expected, HmacUtils.encryptHmacSHA256ToString(message, "key"))
        assertEquals(expected, HmacUtils.encryptHmacSHA256ToString(message.toByteArray(), "key".toByteArray()))
        // An empty key yields an empty string, not a digest of the data.
        assertEquals("", HmacUtils.encryptHmacSHA256ToString("data", ""))
    }
}
