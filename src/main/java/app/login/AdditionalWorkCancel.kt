/*
 * Login result for cancelled extra work; getProviderName returns the error text.
 */
package app.login

import account.login.LoginProvider

data class AdditionalWorkCancel(
    val way: LoginProvider,
    val error: String = "additional work cancel",
) : LoginProviderState() {
    override fun getProviderName(): String = error
}
