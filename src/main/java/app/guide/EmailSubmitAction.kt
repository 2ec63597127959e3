/*
 * Click handler that selects the Email tab and then either calls onSuccess or passes true for
 * loadingState to AuthScreens.setFlagValue, depending on isAuthenticated. When requiresAuth is
 * set, the input is not checked. Otherwise the normalized input is stored with setEmail before
 * validation, so the view model holds it even when it is invalid.
 */
package app.guide

import account.login.LoginViewModel
import androidx.compose.runtime.MutableState
import email.DialogAction
import email.EmailValidator

class EmailSubmitAction(
    private val requiresAuth: Boolean,
    private val onSuccess: () -> Unit,
    private val authService: LoginViewModel,
    private val errorText: String,
    private val selectedTab: MutableState<DialogAction>,
    private val isAuthenticated: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val inputState: MutableState<String>,
    private val errorState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        selectedTab.value = DialogAction.Email
        if (requiresAuth) {
            if (!this.isAuthenticated.value) {
                AuthScreens.setFlagValue(this.loadingState, true)
            } else {
                this.onSuccess()
            }
        } else {
            val emailRegex = EmailValidator.EMAIL_REGEX
            val email = EmailValidator.normalizeEmail(this.inputState.value)
            this.authService.setEmail(email)
            val isValid = EmailValidator.isValidEmail(EmailValidator.normalizeEmail(email))
            // A valid address clears the error text. An invalid one shows errorText and neither
            // sets loading nor calls onSuccess.
            if (isValid) {
                this.errorState.value = ""
                if (!this.isAuthenticated.value) {
                    AuthScreens.setFlagValue(this.loadingState, true)
                } else {
                    this.onSuccess()
                }
            } else {
                this.errorState.value = this.errorText
            }
        }
    }
}
