/*
 * Login result for failed extra work; getProviderName returns the error text.
 */
package app.login

import account.login.LoginProvider

data class AdditionalWorkFail(
    val way: LoginProvider,
    val error: String = "additional work fail",
) : LoginProviderState() {
    override fun getProviderName(): String = error
}
