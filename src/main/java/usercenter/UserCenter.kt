package usercenter

import account.LoginState
import androidx.lifecycle.MutableLiveData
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
    val loginState = MutableLiveData(LoginState.NotLogin)

    fun loginStatusCode(): Int = statusCode

    fun updateLoginState(state: LoginState) {
        loginState.value = state
    }
}
