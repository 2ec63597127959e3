package network

import account.AccountManager

/**
 * AccountLoginService's lock object, and the base of its account URLs: the base URL of the login
 * config in use.
 */
class ParamEncoding {
    companion object {
        @JvmStatic
        fun baseUrl(): String = AccountManager.apiConfig.getBaseUrl()
    }
}
