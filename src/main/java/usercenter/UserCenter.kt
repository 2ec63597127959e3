package usercenter

import account.LoginState
import setup.CuidProvider
import setup.UserCenterConfig

/**
 * The user centre: the signed-in user's token, id and name, and the login state that the app
 * observes. loginStatusCode() answers the status code it was last given (5: the stored session is
 * no longer valid, and the start clears it).
 */
object UserCenter {
    var config: UserCenterConfig? = null
    var cuidProvider: CuidProvider? = null
    var accessToken = ""
    var userId = -1
    var userName = ""
    var statusCode = 0
    /** The account's login state (AccountManager.loginStatus), which every sign-in and sign-out sets. */
    val loginState get() = account.AccountManager.loginStatus

    fun loginStatusCode(): Int = statusCode

    fun updateLoginState(state: LoginState) {
        account.AccountManager.setLoginStatus(state)
    }
}
