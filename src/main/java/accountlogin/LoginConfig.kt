package accountlogin

import android.util.Base64
import app.account2.CodecUtils
import com.facebook.FacebookSdk
import loginresult.SelectorRootLambda
import org.json.JSONObject

/**
 * The account service's configuration: where the sign-in requests go and what they carry.
 * AccountManager.apiConfig hands the one in use.
 */
interface LoginConfig {
    fun isEnabled(): Boolean
    fun getBaseUrl(): String
    fun getTokenLoginUrl(): String
    fun getVerifyCodeUrl(): String
    fun getLoginUrl(): String
    fun getServerUrl(): String
    fun getGoogleClientId(): String
    /** Whether the Facebook login is offered: once the Facebook SDK is set up (the app does it on consent). */
    fun isFacebookEnabled(): Boolean = FacebookSdk.isInitialized()
    fun isAccepted(): Boolean
    fun sanitizeLoginParams(originalLoginParamJson: String): String
    /**
     * The login body as the service wants it sent (ApiHelper.postBody): AES/ECB under
     * [getEncryptedKey], then Base64, as CryptoInterceptor sends its bodies; as it is without a key.
     */
    fun encrypt(body: String): String {
        val key = getEncryptedKey()
        if (key.isEmpty()) return body
        val encrypted = CodecUtils.aesEcbCrypt(body.encodeToByteArray(), key.encodeToByteArray(), true) ?: return body
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }
    suspend fun fetchToken(): String
    suspend fun fetchAccountInfo(): String
    /** The work after a sign-in, on the login answer less its user (LoginViewModel.finishLogin). */
    suspend fun loadUserProfile(includeExpiredPath: Boolean, jsonObject: JSONObject): SelectorRootLambda
    /** The account server's app id and keys (AccountLoginService reads them from remote config); none by default. */
    fun getAppId(): String = ""
    fun getEncryptedKey(): String = ""
    fun getSignKey(): String = ""
    fun getKeyId(): String = ""
    /** The extra parameters a login request carries for [productId]; none by default. */
    suspend fun buildLoginParams(productId: String?): HashMap<String, String> = HashMap()
    /** A diagnostic summary of the cached paths for failed login steps; empty by default. */
    fun describeCachePaths(): String = ""
}
