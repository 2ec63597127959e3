package defaults

import accountlogin.LoginConfig
import app.api.ApiClient
import loginresult.SelectorRootLambda
import org.json.JSONObject

/**
 * The built-in login configuration, used while no other one is set: every request goes to the
 * app server (ApiClient's base URL). The service's id is kept as given.
 */
class DefaultLoginService(val id: Int) : LoginConfig {
    override fun isEnabled(): Boolean = true
    override fun getBaseUrl(): String = ApiClient.baseUrl()
    override fun getTokenLoginUrl(): String = getBaseUrl() + "api/account/token/login"
    override fun getVerifyCodeUrl(): String = getBaseUrl() + "api/account/email/send_verify_code"
    override fun getLoginUrl(): String = getBaseUrl() + "api/account/login"
    override fun getServerUrl(): String = getBaseUrl()
    override fun getGoogleClientId(): String = ""
    override fun isAccepted(): Boolean = true
    override fun sanitizeLoginParams(originalLoginParamJson: String): String = originalLoginParamJson
    // The built-in service has no encryption key: the app server takes the body as it is.
    override fun encrypt(body: String): String = body
    override suspend fun fetchToken(): String = ""
    override suspend fun fetchAccountInfo(): String = ""
    // Nothing is bound to the app server's sign-in, so the login goes on.
    override suspend fun loadUserProfile(includeExpiredPath: Boolean, jsonObject: JSONObject): SelectorRootLambda =
        SelectorRootLambda.Success
}
