package accountlogin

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
    /** The login body as the service wants it sent (ApiHelper.postBody). */
    fun encrypt(body: String): String
    suspend fun fetchToken(): String
    suspend fun fetchAccountInfo(): String
    /** The work after a sign-in, on the login answer less its user (LoginViewModel.finishLogin). */
    suspend fun loadUserProfile(includeExpiredPath: Boolean, jsonObject: JSONObject): SelectorRootLambda
}
