package app.compose

import M0.callComposable
import account.login.LoginViewModel
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.guide.AuthScreens
import app.guide.EmailSuggestionHint
import app.guide.LoginScreen
import email.RightType
import style.LoginStyle

/**
 * app.guide's LoginScreen in the compiled form that LambdaDispatcher kinds 0 and 1 call on AuthScreens: its
 * eighteen arguments in order, then the composer, the changed flags and the defaults mask, whose bit 8 says
 * that onLoginEvent was left out (kind 1 passes null there with mask 256).
 */
@Suppress("UNUSED_PARAMETER")
fun AuthScreens.AuthScreen(
    modifier: Modifier,
    viewModel: LoginViewModel,
    style: LoginStyle,
    isSignUp: Boolean,
    showRightAction: Boolean,
    rightType: RightType,
    onContinue: () -> Unit,
    onSwitchLogin: () -> Unit,
    onLoginEvent: ((String) -> Unit)?,
    onSecondarySocialLogin: () -> Unit,
    onPrimarySocialLogin: () -> Unit,
    onBack: () -> Unit,
    onRightClick: () -> Unit,
    onClose: () -> Unit,
    isCodeStep: Boolean,
    resendSeconds: Int,
    onResendClick: () -> Unit,
    isLoading: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val loginEvent: (String) -> Unit = if ((defaults and 256) != 0 || onLoginEvent == null) ({}) else onLoginEvent
    composer.callComposable {
        LoginScreen(
            modifier, viewModel, style, isSignUp, showRightAction, rightType, onContinue, onSwitchLogin, loginEvent,
            onSecondarySocialLogin, onPrimarySocialLogin, onBack, onRightClick, onClose, isCodeStep, resendSeconds,
            onResendClick, isLoading,
        )
    }
}

/** app.guide's EmailSuggestionHint in compiled form (LambdaDispatcher kind 6): text, the pick callback, modifier. */
@Suppress("UNUSED_PARAMETER")
fun AuthScreens.EmailSuggestions(
    emailText: String,
    onApplySuggestion: (String) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    composer.callComposable { EmailSuggestionHint(emailText, onApplySuggestion, modifier) }
}
