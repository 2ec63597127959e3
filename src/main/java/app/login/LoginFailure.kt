package app.login

import account.login.LoginProvider

/**
 * A social sign-in that the server refused or whose user-data sync did not go through;
 * providerName returns the error text.
 */
data class LoginFailure @JvmOverloads constructor(
    val way: LoginProvider,
    val error: String = "login fail",
) : LoginProviderState() {
    override fun getProviderName(): String = error
}
