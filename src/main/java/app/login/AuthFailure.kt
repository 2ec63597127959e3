/*
 * Login result for an authentication failure; getProviderName returns the error text.
 */
package app.login

import account.login.LoginProvider

data class AuthFailure(
    val way: LoginProvider,
    val error: String,
) : LoginProviderState() {
    override fun getProviderName(): String = error
}
