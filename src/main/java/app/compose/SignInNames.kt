package app.compose

import account.login.LoginViewModel
import androidx.core.os.bundleOf
import app.ui2.ComposeUtils2
import com.bumptech.glide.f_2
import email.SheetSpec
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.login.SignInFragment

/*
 * SignInFragment under the names that LambdaDispatcher kind 0 (the sign-in page in compiled form) and LambdaDispatcher2
 * kind 0 (its e-mail submit) read, beside SignUpNames/SignUpActions for the sign-up page (kind 1).
 */

/** The login view model that LoginScreen takes: the page's e-mail view model. */
val SignInFragment.authModel: LoginViewModel get() = getEmailViewModel()

/** The e-mail view model that the submit (LambdaDispatcher2 kind 0) drives. */
val SignInFragment.viewModel: LoginViewModel get() = getEmailViewModel()

/** The top bar's right-hand action type (LoginScreen's rightType): the fragment's "rightType" argument. */
val SignInFragment.authOptions: SheetSpec get() = getRightType()

/** Whether the top bar shows its right-hand action (LoginScreen's showRightAction): the page has one. */
val SignInFragment.featureEnabled: Boolean get() = getRightType() != SheetSpec.None

/** The sign-in page's code-step state as kind 0 reads it: the resend wait that SignInEventHandler kind 1 sets. */
typealias SignInError = ResendCountState

/** The seconds left before a new code can be sent (LoginScreen's resendSeconds). */
val ResendCountState.code: Int get() = resendInSeconds

/** The submit's form state (LambdaDispatcher2 kind 0): null while the page has no code step, so a code is requested first. */
typealias SignInForm = ResendCountState

/** The sign-up submit's form state (LambdaDispatcher2 kind 1): the code step's resend wait, null on the e-mail step. */
typealias SignUpForm = VerifyPageState

/** Records a sign-in attempt by [method] (the page's trackLoginAttempt). */
fun SignInFragment.logSignInMethod(method: String) = trackLoginAttempt(method)

/** Starts the page's loading with [fallbackRes] as the failure text (the page's beginLoading). */
fun SignInFragment.showLoading(fallbackRes: Int) = beginLoading(fallbackRes)

/**
 * The sign-in page's callbacks as LambdaDispatcher kind 0 hands them to AuthScreen, by SignInActionHandler's numbering:
 * 0: onClose (skip), 1: onResendClick (the e-mail sign-in: a new code), 2: onSwitchLogin (the sign-up page, with the
 * page's timing, right type and isShowBack), 3: onSecondarySocialLogin (Facebook), 4: onPrimarySocialLogin (Google).
 */
class SignInActions(
    @JvmField val fragment: SignInFragment,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> fragment.skip()
            1 -> fragment.getEmailViewModel().signInWithEmail()
            2 -> {
                val showBack = try {
                    fragment.arguments?.get("isShowBack") as Boolean?
                } catch (e: Exception) {
                    null
                } ?: true
                val arguments = bundleOf(
                    "timing" to fragment.getTiming().name,
                    "rightType" to fragment.getRightType().name,
                    "isShowBack" to showBack,
                )
                f_2.K(ComposeUtils2.findNavController(fragment), R.id.sign_in_action_handler_invoke, arguments)
            }
            3 -> {
                fragment.trackLoginAttempt("facebook")
                fragment.socialLoginViewModel.value.loginWithFacebook(fragment)
            }
            else -> {
                fragment.trackLoginAttempt("google")
                fragment.socialLoginViewModel.value.loginWithGoogle(fragment.activity, fragment.loginLauncher)
            }
        }
    }
}

/** LoginScreen's onLoginEvent (kind 4): SignInEventHandler 4, the forgot-password link (the event's text), which opens the reset page. */
typealias SignInInputActions = SignInEventHandler

/**
 * The top bar's two buttons (the page's code-step state is handed in too): 0 is onBack (from the code step back to
 * the e-mail step; from the e-mail step the page's own back), 1 is onRightClick (the Close or Skip action).
 */
class SignInErrorActions(
    @JvmField val fragment: SignInFragment,
    @JvmField val state: Any?,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (kind == 0 && fragment.errorState.value != null) {
            fragment.errorState.value = null
        } else {
            fragment.skip()
        }
    }
}

/** The sign-up page's loading with [messageResId] as the failure text (LambdaDispatcher2 kind 1: its setPendingMessage). */
fun life.enerjoy.justfit.module.login.SignUpFragment.showLoading(messageResId: Int) = setPendingMessage(messageResId)
