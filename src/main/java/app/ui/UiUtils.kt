package app.ui

import android.util.Base64
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/** Shared helpers: the store signature check of a purchase (PurchaseVerifier). */
object UiUtils {
    /** A display's Surface.ROTATION_* in degrees (CameraX's CameraOrientationUtil; PreviewTransform's source matrix). */
    @JvmStatic
    fun surfaceRotationToDegrees(rotation: Int): Int =
        androidx.camera.core.impl.utils.CameraOrientationUtil.surfaceRotationToDegrees(rotation)

    /** The RSA public key of a Base64 X.509 key; IOException when the text is not such a key. */
    @JvmStatic
    fun parsePublicKey(encodedPublicKey: String): PublicKey = try {
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(encodedPublicKey, Base64.DEFAULT)))
    } catch (e: InvalidKeySpecException) {
        throw IOException("Invalid key specification: $e")
    } catch (e: IllegalArgumentException) {
        throw IOException(e)
    }

    /** Whether [signature] (Base64) is the SHA1withRSA signature of [signedData] under [publicKey]. */
    @JvmStatic
    fun verifySignature(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return false
        }
        return try {
            Signature.getInstance("SHA1withRSA").run {
                initVerify(publicKey)
                update(signedData.toByteArray())
                verify(signatureBytes)
            }
        } catch (e: GeneralSecurityException) {
            false
        }
    }
}
