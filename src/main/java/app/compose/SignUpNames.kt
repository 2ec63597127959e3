package app.compose

import account.login.LoginViewModel
import email.SheetSpec
import kotlinx.coroutines.flow.MutableStateFlow
import life.enerjoy.justfit.module.login.SignUpFragment

/*
 * SignUpFragment's members under the names that LambdaDispatcher kind 1 (the sign-up page, SignUpContent) reads
 * for AuthScreen (app.guide's LoginScreen): its view model, the page's right-hand action type, and the code step's
 * pending resend wait.
 */

/** The login view model that LoginScreen takes (SignUpFragment.viewModel). */
val SignUpFragment.authModel: LoginViewModel get() = viewModel

/** The top bar's right-hand action type (LoginScreen's rightType): the fragment's "rightType" argument. */
val SignUpFragment.authOptions: SheetSpec get() = getRightType()

/** The code step's resend wait, set by SignUpEventHandler kind 1 (pendingError); non-null means the code step. */
val SignUpFragment.errorState: MutableStateFlow<VerifyPageState?> get() = pendingError

/** The sign-up page's state as kind 1 reads it: the code step's resend wait. */
typealias SignUpError = VerifyPageState

/** The seconds left before a new code can be sent (LoginScreen's resendSeconds). */
val VerifyPageState.code: Int get() = resendInSeconds
