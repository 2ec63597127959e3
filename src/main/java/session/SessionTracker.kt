package session

import account.AccountManager
import account.LoginState

/** The account's login status under the name that the sign-in pages' submit clicks give it (app.compose.LambdaDispatcher2 kinds 0/1). */
typealias SessionStatus = LoginState

/** Where the sign-in pages report the login status: AccountManager's loginStatus. */
object SessionTracker {
    @JvmStatic
    fun updateStatus(status: LoginState) = AccountManager.setLoginStatus(status)
}
