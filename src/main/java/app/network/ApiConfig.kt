package app.network

import account.AccountManager
import accountlogin.LoginConfig

/**
 * The request-signing credentials (app.util6.AppUtils.signRequest): the account server's app id, key id and sign key
 * of the login configuration in use (AccountManager.apiConfig; AccountLoginService reads them from remote config).
 */
object ApiConfig {
    @JvmStatic
    fun current(): Credentials = Credentials(AccountManager.apiConfig)

    class Credentials(private val config: LoginConfig) {
        fun clientId(): String = config.getAppId()
        fun signKeyId(): String = config.getKeyId()
        fun signSecret(): String = config.getSignKey()
    }
}
