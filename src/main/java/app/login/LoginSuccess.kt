package app.login

import account.login.LoginProvider
import user.account.UserInfo

/** A finished social sign-in: the way it went, the signed-in user and the provider's profile. */
data class LoginSuccess(
    val method: LoginProvider,
    val userInfo: UserInfo,
    val profile: SessionData?,
) : LoginState()
