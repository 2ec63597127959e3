/*
 * Handles two callbacks of the reset-password screen, chosen by kind. Kind 0 takes an entered
 * email, re-attaches observers to the login model's resend and login results, and launches
 * EmailCheckSuspendLambda when the network is up. Any other kind receives the login result. The
 * login-result observer is this class itself with kind 1, so a success shows a toast, saves the
 * email, logs the login and leaves the screen. All observers are tied to the fragment's view
 * lifecycle.
 */
package app.compose

import account.AccountManager
import account.login.EmailCheckSuspendLambda
import account.login.LoginViewModel
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.viewModelScope
import app.account.AccountState
import app.account.NetworkUnavailable
import app.account.ResendInProgress
import app.account.SuccessWithWay
import app.context.AppContext
import app.coroutine.context.DelayUtils
import app.main.tab.TabType
import app.main.ui.MainSharedViewModel
import app.ui2.ComposeUtils
import app.ui2.ComposeUtils2
import app.navigation.navigateBack
import app.ui2.StringResources
import app.user.OnboardingStep
import app.user.UserPrefs
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.login.ResetPasswordFragment

class ResetPasswordHandler(private val fragment: ResetPasswordFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val email = arg as String
                // An earlier try's observers (with its address) go first, or its sent-mail page would open with that address.
                (fragment.resetPasswordViewModel.value as LoginViewModel).resendResult.removeObservers(fragment.viewLifecycleOwner)
                (fragment.resetPasswordViewModel.value as LoginViewModel).loginResult.removeObservers(fragment.viewLifecycleOwner)
                (fragment.resetPasswordViewModel.value as LoginViewModel).resendResult.observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(SwitchLambda(0, fragment, email), 0)
                )

                (fragment.resetPasswordViewModel.value as LoginViewModel).loginResult.observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(ResetPasswordHandler(fragment, 1), 0)
                )

                val viewModel = fragment.resetPasswordViewModel.value as LoginViewModel
                val resendResult = viewModel.resendResult
                // While a resend is already in progress the call does nothing, so repeated taps
                // run one check at a time.
                if (resendResult.value != ResendInProgress) {
                    val manager = AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // An exception while reading the network state is treated the same as having
                    // no network.
                    val activeNetworkInfo: NetworkInfo? = try {
                        manager.activeNetworkInfo
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
                        // Setting the observed result notifies the observer attached above.
                        resendResult.value = NetworkUnavailable
                    } else {
                        // The in-progress state is set before launching, so the guard above holds
                        // for the whole time the coroutine runs.
                        resendResult.value = ResendInProgress
                        DelayUtils.launch(viewModel.viewModelScope, null, null,
                            EmailCheckSuspendLambda(viewModel, 1) as suspend (Any?) -> Any?, 3)
                    }
                }
            }
            else -> {
                val result = arg as AccountState
                // Any other account state is ignored here.
                if (result is SuccessWithWay) {
                    StringResources.showToast(R.string.signup_done, fragment)
                    val email = result.userInfo.emailAddressOrEmpty
                    // A missing user name is logged as an empty string.
                    val userName = UserPrefs.getUserName() ?: ""
                    UserPrefs.setAccountEmail(email)
                    var step: OnboardingStep
                    // The timing argument names an OnboardingStep. A missing or empty value, or an
                    // unknown name that makes valueOf throw, falls back to profile; for example,
                    // "xyz" ends as profile.
                    try {
                        val timing = fragment.arguments?.get("timing") as String?
                        step = if (!timing.isNullOrEmpty()) {
                            val s = timing
                            OnboardingStep.valueOf(s)
                        } else {
                            OnboardingStep.profile
                        }
                    } catch (e: Exception) {
                        step = OnboardingStep.profile
                    }
                    ComposeUtils.logLoginSuccess("email", email, userName, step)
                    ComposeUtils2.findNavController(fragment).navigateBack()
                    // Only account type 3 also switches the shared model to the MyPlan tab, after
                    // the screen is popped.
                    if (AccountManager.accountType == 3) {
                        (fragment.loginViewModel.value as MainSharedViewModel).selectTab(TabType.MyPlan, "")
                    }
                }
            }
        }
    }
}
