package accountlogin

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
    fun isAccepted(): Boolean
    fun sanitizeLoginParams(originalLoginParamJson: String): String
    /** The login body as the service wants it sent (ApiHelper.postBody). */
    fun encrypt(body: String): String
    suspend fun fetchToken(): String
    suspend fun fetchAccountInfo(): String
}
