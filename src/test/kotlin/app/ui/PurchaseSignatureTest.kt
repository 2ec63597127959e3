/*
 * Signs a purchase JSON with a freshly generated RSA key pair. It then checks
 * UiUtils.parsePublicKey and UiUtils.verifySignature against the right data, changed data, a
 * malformed signature and a malformed key. Each run makes its own keys, so no stored key is
 * involved.
 */
package app.ui

import android.util.Base64
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException
import java.security.KeyPairGenerator
import java.security.Signature

/** The store signature check that PurchaseVerifier keeps purchases by: only the key's own signature of the exact JSON passes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchaseSignatureTest {
    @Test
    fun onlyTheSignedPurchaseJsonVerifies() {
        // A new key pair per run, so the test depends on no fixed key material.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val json = """{"productId":"1year29-p","purchaseToken":"t1","purchaseState":0}"""
        // The signature is SHA1withRSA over the JSON's bytes, Base64-encoded without line breaks,
        // the same shape verifySignature is handed.
        val signature = Signature.getInstance("SHA1withRSA").run {
            initSign(keys.private)
            update(json.toByteArray())
            Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
        // The public key goes in as Base64 of its X.509 encoding, which is what Java's encoded
        // form of an RSA public key is.
        val publicKey = UiUtils.parsePublicKey(Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP))

        assertTrue(UiUtils.verifySignature(publicKey, json, signature))
        // Changing only the purchase token breaks the match, so verification covers every byte of
        // the JSON.
        assertFalse(UiUtils.verifySignature(publicKey, json.replace("t1", "t2"), signature))
        // A signature that is not valid Base64 returns false rather than throwing.
        assertFalse(UiUtils.verifySignature(publicKey, json, "not base64 !"))
        try {
            // Input that is not an X.509 key must raise IOException; any other exception, or a
            // normal return, fails the test.
            UiUtils.parsePublicKey("AAAA")
            throw AssertionError("a key that is no X.509 key must be refused")
        } catch (expected: IOException) {
        }
    }
}
