package app.compose

import M0.callComposable
import account.login.LoginViewModel
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import app.guide.AuthScreens
import app.guide.ForgotPasswordScreen
import app.guide.LoginLoadingOverlay
import life.enerjoy.justfit.module.login.ResetPasswordFragment

/** app.guide's ForgotPasswordScreen in the compiled form that ComposeLambda kind 0 calls on AuthScreens. */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun AuthScreens.resetPasswordScreen(
    modifier: Modifier,
    viewModel: LoginViewModel,
    backClick: View.OnClickListener,
    onSubmit: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.callComposable { ForgotPasswordScreen(modifier, viewModel, backClick) { onSubmit(it) } }
}

/**
 * app.guide's LoginLoadingOverlay in compiled form (ComposeLambda kind 1): a null modifier or animation asset keeps
 * the overlay's own default.
 */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun AuthScreens.loadingOverlay(isLoading: Boolean, modifier: Modifier?, animationAsset: String?, composer: Composer, changed: Int) {
    composer.callComposable {
        if (animationAsset == null) LoginLoadingOverlay(isLoading, modifier ?: Modifier)
        else LoginLoadingOverlay(isLoading, modifier ?: Modifier, animationAsset)
    }
}

/** The reset-password page's back button (ForgotPasswordScreen's backClick, kind 0): the page closes. */
class ResetPasswordClickListener(
    @JvmField val fragment: ResetPasswordFragment,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}

/**
 * ThirdPartySignUpFragment.SignUpOptions in the compiled form that ComposeLambda kind 1 (ThirdPartySignUpContent) calls
 * as SignUpContent: log in, close, then the three sign-up buttons (ThirdPartySignUpClickHandler 0-4 in that order).
 */
@Suppress("UNUSED_PARAMETER")
fun life.enerjoy.justfit.module.login.ThirdPartySignUpFragment.SignUpContent(
    modifier: Modifier,
    onLoginClick: () -> Unit,
    onCloseClick: () -> Unit,
    onFirstSignUpClick: () -> Unit,
    onSecondSignUpClick: () -> Unit,
    onThirdSignUpClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.callComposable {
        SignUpOptions(modifier, onLoginClick, onCloseClick, onFirstSignUpClick, onSecondSignUpClick, onThirdSignUpClick)
    }
}
