package app.bridelix.animation

import account.AccountManager
import account.LoginState

/**
 * Whether the four-minute alert's account work applies: an account is signed in ("no account, skipping" when not; a
 * reading, as the alert's callers log it).
 */
object AutoLoginDestination {
    @JvmStatic
    fun isEnabled(): Boolean = AccountManager.loginStatus.value == LoginState.Login
}
