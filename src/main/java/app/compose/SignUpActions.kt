package app.compose

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import email.SheetSpec
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.login.SignUpFragment

/*
 * The sign-up page's callbacks as LambdaDispatcher kind 1 hands them to AuthScreen (app.guide's LoginScreen); each
 * kind is the LoginScreen parameter it lands on, and runs the fragment's or its view models' call for it.
 */

/** Whether the top bar shows its right-hand action (LoginScreen's showRightAction): the page has one. */
val SignUpFragment.featureEnabled: Boolean get() = getRightType() != SheetSpec.None

/** The code step's submit (onContinue) is LambdaDispatcher2(focusManager, fragment, state, 1), the sign-up submit. */
typealias AuthSubmitAction = LambdaDispatcher2

/**
 * 0: onClose (the page closes), 1: onResendClick (a new code to the entered e-mail), 2: onSwitchLogin (the sign-in
 * page), 3: onSecondarySocialLogin (Facebook), 4: onPrimarySocialLogin (Google).
 */
class SignUpActions(
    @JvmField val fragment: SignUpFragment,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> fragment.findNavController().navigateUp()
            1 -> fragment.viewModel.sendCode(fragment.viewModel.email.value)
            // The sign-in page with this page's timing, right action and back (SignUpActionHandler 2's arguments).
            2 -> fragment.findNavController().navigate(R.id.sign_up_action_handler_invoke, bundleOf(
                "timing" to fragment.getTiming().name,
                "rightType" to fragment.getRightType().name,
                "isShowBack" to (fragment.arguments?.get("isShowBack") as? Boolean ?: true),
            ))
            3 -> fragment.socialLoginViewModel.loginWithFacebook(fragment)
            else -> fragment.socialLoginViewModel.loginWithGoogle(fragment.activity, fragment.loginLauncher)
        }
    }
}

/**
 * The top bar's two buttons (the page's code-step state is handed in too): 1 is onBack (from the code step back to
 * the e-mail step; from the e-mail step the page closes), 0 is onRightClick (the Close or Skip action: the page
 * closes).
 */
class SignUpErrorActions(
    @JvmField val fragment: SignUpFragment,
    @JvmField val state: Any?,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (kind == 1 && fragment.pendingError.value != null) {
            fragment.pendingError.value = null
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}
