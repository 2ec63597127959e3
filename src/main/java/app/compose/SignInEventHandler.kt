/*
 * Reacts to sign-in events for a `SignInFragment`, with the event stream chosen by type. Type 0
 * handles provider login states, type 1 resend results, type 2 OTP verify results and type 3 email
 * login states. Any other type navigates to forgot-password on a click. Types 2 and 3 share the
 * fragment fields `otpVerifyPending`, `otpFlowActive` and `pendingToken`. A failure reason seen by
 * type 3 before the flow is active is stored in `pendingToken`. It is reported when type 2
 * receives a `FailureResult`, and a posted `DispatchRunnable` reports `server_error` when no
 * reason was stored.
 */
package app.compose

import app.account.AccountStateC as AccountStateLoading
import app.account.AccountStateD as AccountStateNetworkError
import app.account.AuthState
import app.account.AccountState as EmailLoginState
import app.account.ErrorResult
import app.account.FailureResult
import app.account.ErrorKind as OtpError
import app.account.TextErrorC as OtpExpired
import app.account.TextErrorB as OtpInvalid
import app.account.TextErrorA as OtpMismatch
import app.account.ResendResult
import app.account.SuccessWithWay
import app.account.SyncStateS as SyncStateSuccess
import app.account.SyncStateQ as SyncStateTimeout
import analytics.Analytics
import bundles.BundleUtils
import app.common.EventLog
import app.logging.RemoteLog
import app.login.AppNotInstall as AppNotInstalled
import app.login.AuthFailure
import app.login.LoadingState
import app.login.LoginProviderState
import app.login.LoginState
import app.login.LoginSuccess
import app.mainthread.MainThreadHelper
import app.ui2.ComposeUtils
import app.ui2.ComposeUtils2
import app.ui2.StringResources
import app.user.UserPrefs
import java.util.LinkedHashMap
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.login.SignInFragment

class SignInEventHandler(val fragment: SignInFragment, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        when (type) {
            0 -> {
                val state = item as LoginState
                when (state) {
                    LoadingState.Instance -> {
                        // Loading shows a loading state with a string resource id, distinct from
                        // the one used by the email branch.
                        fragment.beginLoading(2131952674)
                    }
                    is LoginSuccess -> {
                        // Success is acted on only while `actionHandled` is false. This handler
                        // never sets that flag itself.
                        if (!fragment.actionHandled) {
                            // The second argument is 5 on success, 7 for `AppNotInstalled` and
                            // `AuthFailure`, and 2 for provider states and any other state.
                            SignInFragment.showErrorIfPending(fragment, 5)
                            val us = state.userInfo
                            val userEmail = us.emailAddressOrEmpty
                            val userName = us.name
                            UserPrefs.setAccountEmail(userEmail)
                            UserPrefs.newUser = us.isNewUser
                            // Login success is logged with the method name, email, name and timing
                            // before `loginMethod` is cleared and the flow continues.
                            ComposeUtils.logLoginSuccess(state.method.name, userEmail, userName, fragment.getTiming())
                            fragment.loginMethod = null
                            fragment.onContinueClicked()
                        }
                    }
                    is LoginProviderState -> { SignInFragment.showErrorIfPending(fragment, 2) }
                    is AppNotInstalled -> { SignInFragment.showErrorIfPending(fragment, 7); StringResources.showToast(2131952353, fragment) }
                    is AuthFailure -> { SignInFragment.showErrorIfPending(fragment, 7) }
                    else -> { SignInFragment.showErrorIfPending(fragment, 2) }
                }
                // Provider states also record a login failure under the provider name, after the
                // error handling above.
                if (state is LoginProviderState) {
                    fragment.trackLoginFailed(state.getProviderName())
                }
            }
            1 -> {
                val s_errorMessage = fragment.errorState
                when (val event = item as AuthState?) {
                    is ResendResult -> {
                        // The countdown starts only when the result carries a next-available time
                        // and no error is set. `compareAndSet(null, ...)` keeps any value set
                        // between the check and the write.
                        if (event.hasNextAvailableAt && s_errorMessage.value == null) {
                            s_errorMessage.compareAndSet(null, ResendCountState(event.resendInSeconds))
                            fragment.getEmailViewModel().startCountdown()
                        }
                    }
                }
            }
            2 -> {
                val result = item as ErrorResult?
                when (result) {
                    is SyncStateSuccess -> {
                        // Success acts only while a verify is pending. It logs the event and
                        // clears both OTP flags, the stored reason and the pending timeout.
                        if (fragment.otpVerifyPending) {
                            val message = EventLog.logEvent(
                                "Otp_Verify_Success", "name", "Otp_Verify_Success", "event: ", "Otp_Verify_Success"
                            )
                            RemoteLog.getInstance().recorder.log(message)
                            fragment.otpVerifyPending = false
                            fragment.otpFlowActive = false
                            fragment.pendingToken = null
                            fragment.cancelPendingTimeout()
                        }
                    }
                    is FailureResult -> {
                        if (fragment.otpVerifyPending) {
                            // The flow is marked active before the stored reason is checked, so
                            // later OTP errors in type 3 are reported at once instead of being
                            // stored.
                            fragment.otpFlowActive = true
                            val token = fragment.pendingToken
                            // A stored reason is reported directly. Without one, a fresh
                            // `DispatchRunnable` of type 0 is kept in `timeoutRunnable` and
                            // posted, and it reports `server_error` while the flow stays active.
                            if (token != null) {
                                fragment.trackOtpVerifyFailure(token)
                            } else {
                                // The earlier timeout is cancelled before the new runnable is
                                // stored and posted.
                                fragment.cancelPendingTimeout()
                                val runnable = DispatchRunnable(fragment, 0)
                                fragment.timeoutRunnable = runnable
                                MainThreadHelper.handler.post(runnable)
                            }
                        }
                        // The error display and failure tracking run for every `FailureResult`,
                        // whether or not a verify was pending.
                        SignInFragment.showErrorIfPending(fragment, 7)
                        fragment.trackLoginFailed(result.message)
                    }
                    is SyncStateTimeout -> {
                        // A timeout is reported as `network_error` for OTP verification and as
                        // `network_timeout` for login.
                        fragment.trackOtpVerifyFailure("network_error")
                        SignInFragment.showErrorIfPending(fragment, 7)
                        fragment.trackLoginFailed("network_timeout")
                    }
                }
            }
            3 -> {
                val state = item as EmailLoginState?
                when (state) {
                    is SuccessWithWay -> {
                        if (!fragment.actionHandled) {
                            // The `Login_Otp_Success` event is logged at most once per pending OTP
                            // login, because the flag is cleared right after.
                            if (fragment.loginOtpPending) {
                                val message = EventLog.logEvent(
                                    "Login_Otp_Success", "name", "Login_Otp_Success", "event: ", "Login_Otp_Success"
                                )
                                RemoteLog.getInstance().recorder.log(message)
                                fragment.loginOtpPending = false
                            }
                            SignInFragment.showErrorIfPending(fragment, 5)
                            val us = state.userInfo
                            val userEmail = us.emailAddressOrEmpty
                            // The name comes from `UserPrefs`, with an empty string when absent.
                            // Type 0 takes it from `userInfo` instead.
                            val userName = UserPrefs.getUserName() ?: ""
                            UserPrefs.setAccountEmail(userEmail)
                            UserPrefs.newUser = us.isNewUser
                            ComposeUtils.logLoginSuccess("email", userEmail, userName, fragment.getTiming())
                            fragment.loginMethod = null
                            // Login state is cleared with `false` before continuing, which type 0
                            // does not do.
                            fragment.clearLoginState(false)
                            fragment.onContinueClicked()
                        }
                    }
                    is AccountStateLoading -> {
                        fragment.beginLoading(2131952675)
                    }
                    is OtpError -> {
                        // For example, `OtpExpired` gives `code_expired`, and `OtpInvalid` or
                        // `OtpMismatch` give `invalid_code`. Any other `OtpError` gives
                        // `server_error` here but `unknown` in the login tracking below.
                        val errType = when (state) {
                            is OtpExpired -> "code_expired"
                            is OtpInvalid, is OtpMismatch -> "invalid_code"
                            else -> "server_error"
                        }
                        // While a verify is pending, the reason is reported now if the flow is
                        // active. Otherwise it is stored in `pendingToken` for type 2 to report on
                        // a `FailureResult`.
                        if (fragment.otpVerifyPending) {
                            if (fragment.otpFlowActive) {
                                fragment.trackOtpVerifyFailure(errType)
                            } else {
                                fragment.pendingToken = errType
                            }
                        }
                        val loginErrType = when (state) {
                            is OtpExpired -> "code_expired"
                            is OtpInvalid, is OtpMismatch -> "invalid_code"
                            else -> "unknown"
                        }
                        fragment.trackLoginOtpFailure(loginErrType)
                        SignInFragment.showErrorIfPending(fragment, 7)
                        // Login failure is tracked with the error's own reason text, not with the
                        // mapped type.
                        fragment.trackLoginFailed(state.reason)
                    }
                    is AccountStateNetworkError -> {
                        // Network errors follow the same report-now-or-store rule, always with
                        // `network_error` as the reason.
                        if (fragment.otpVerifyPending) {
                            if (fragment.otpFlowActive) {
                                fragment.trackOtpVerifyFailure("network_error")
                            } else {
                                fragment.pendingToken = "network_error"
                            }
                        }
                        fragment.trackLoginOtpFailure("network_error")
                        SignInFragment.showErrorIfPending(fragment, 7)
                        fragment.trackLoginFailed("network_timeout")
                    }
                }
            }
            else -> {
                item as String
                val s = "SignUp_Login_ForgotPassword_Click"
                // The click is logged to analytics with no parameters, and to the remote log with
                // the `event: ` prefix.
                Analytics.logEvent(s, LinkedHashMap())
                val message = "event: " + s
                RemoteLog.getInstance().recorder.log(message)
                val navController = ComposeUtils2.findNavController(fragment)
                // The timing's name is passed under the `timing` key to the navigation action from
                // sign-in to forgot-password.
                val timing = fragment.getTiming().name
                val args = BundleUtils.fromPairs(arrayOf(Pair("timing", timing)))
                com.bumptech.glide.f_2.K(
                    navController, R.id.action_signInFragment_to_forgotPasswordFragment, args
                )
            }
        }
    }
}
