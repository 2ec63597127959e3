package app.guide

import account.login.LoginViewModel

// Forwards text to the login view model: mode 0 handles autofill fill text, any other mode handles typed text.
class TextForwarder(
    val target: LoginViewModel,
    val mode: Int
) : (String) -> Unit {
    /**
     * Mode 0 sends text to setCode; every other mode, negatives included, sends it to setEmail.
     */
    override fun invoke(text: String) {
        when (mode) {
            0 -> target.setCode(text)
            else -> target.setEmail(text)
        }
    }
}
