/*
 * Reacts to values from several sign-up state streams of one SignUpFragment, and kind selects how
 * each value is read: login state, resend state, error result or login result. Success paths store
 * the account in UserPrefs, log tracking events, navigate with the fragment's nav controller and
 * select the MyPlan tab on the shared view model. Failure paths pass a numeric code to
 * showPendingMessage. Both success paths run only while the fragment's navigated flag is false.
 */
package app.compose

import app.account.AccountState
import app.account.AuthState
import app.account.ErrorEvent
import app.account.ErrorResult
import app.account.FailureResult
import app.account.LoginResult
import app.account.ResendResult
import app.account.SuccessUserInfo
import app.account.SyncStateQ as SyncState
import app.background.PoolHolder
import app.login.AppNotInstall as AppNotInstalled
import app.login.AuthFailure
import app.login.LoadingState
import app.login.LoginProviderState
import app.login.LoginState
import app.login.LoginSuccess
import app.main.tab.TabType
import app.main.ui.MainSharedViewModel
import app.profile.TrackingHelper
import app.ui2.ComposeUtils
import app.ui2.ComposeUtils2
import app.ui2.StringResources
import app.user.OnboardingStep
import app.user.UserPrefs
import app.util11.SharedUtils
import com.bumptech.glide.f_2
import core.AppCore
import v4.b
import v4.d
import life.enerjoy.justfit.module.login.SignUpFragment

/**
 * Reacts to the sign-up screen's state streams; [kind] selects which stream the value comes from.
 */
class SignUpEventHandler(val fragment: SignUpFragment, val kind: Int) :
	Function1<Any?, Unit> {
	/**
	 * p1 is cast per kind, so each instance must observe the stream whose value type matches its
	 * kind.
	 */
	override fun invoke(p1: Any?) {
		when (kind) {
			0 -> {
				val viewModelDelegate = (fragment).signUpViewModel
				// Compared by equality with the shared loading instance; a null p1 fails the cast
				// before the comparison.
				if (p1 as LoginState == LoadingState.Instance) {
					(fragment).setPendingMessage(2131952674)

				} else if (p1 is LoginSuccess) {
					if (!(fragment).navigated) {
						SignUpFragment.showPendingMessage((fragment), 5)
						val userInfo = p1.userInfo
						val email = userInfo.emailAddressOrEmpty
						val name = userInfo.name
						UserPrefs.accountEmail = email
						UserPrefs.initialized = userInfo.isNewUser
						ComposeUtils.logLoginSuccess((p1).method.name, email, name,
							(fragment).getTiming())
						// When the timing is not profile and isNewUser was true, only
						// acceptAgreement runs, with no navigation or tab change; otherwise one of
						// the two branches below runs and the MyPlan tab is then selected.
						if ((fragment).getTiming() != OnboardingStep.profile &&
							UserPrefs.initialized) {
							(fragment).acceptAgreement()

						} else {
							if ((fragment).getTiming() === OnboardingStep.profile) {
								ComposeUtils2.findNavController((fragment)).d()

							} else {
								// Outside the profile step the guide, welcome and period flags are
								// marked done, and tabChangeEvents gets Unit before navigating
								// when the shared view model and its event holder are present.
								val sharedViewModel: MainSharedViewModel? =
									(viewModelDelegate) as MainSharedViewModel?
								UserPrefs.markGuideWelcomeFinish()
								UserPrefs.markGuideFinish()
								UserPrefs.markPeriodDurationSet()
								if (sharedViewModel != null) {
									val tabChangeEvents =
										sharedViewModel.tabChangeEvents
									if (tabChangeEvents != null) {
										tabChangeEvents.setValue(Unit)

									}
								}
								ComposeUtils2.findNavController((fragment)).b(2131361930, null,
									null)
							}
							(viewModelDelegate as MainSharedViewModel).selectTab(TabType.MyPlan,
								"")
						}

					}

				} else if (p1 is AppNotInstalled) {
					// AppNotInstalled and AuthFailure both use code 7; only the first also shows a
					// message.
					SignUpFragment.showPendingMessage((fragment), 7)
					StringResources.showMessage(2131952353, (fragment))

				} else if (p1 is AuthFailure) {
					SignUpFragment.showPendingMessage((fragment), 7)

				} else if (p1 is LoginProviderState) {
					// Provider states and any other login state both use code 2.
					SignUpFragment.showPendingMessage((fragment), 2)

				} else {
					SignUpFragment.showPendingMessage((fragment), 2)
				}

			}

			1 -> {
				val pendingError = (fragment).pendingError
				val authState = p1 as AuthState?
				if (authState is ResendResult) {
					// A verify state is stored only when the result carries a next time and
					// nothing is pending; compareAndSet with null as the expected value keeps any
					// value set meanwhile. For example, resendInSeconds 60 stores
					// VerifyPageState(60).
					if (authState.hasNextAvailableAt && pendingError.value == null) {
						pendingError.compareAndSet(null, VerifyPageState(authState.resendInSeconds))
						(fragment).viewModel.refresh()
					}

				}

			}

			2 -> {
				val errorResult = p1 as ErrorResult?
				if (errorResult is FailureResult) {
					SignUpFragment.showPendingMessage((fragment), 6)

				} else if (errorResult is SyncState) {
					SignUpFragment.showPendingMessage((fragment), 6)
				}

			}

			else -> {
				// Every kind above 2 lands here.
				val loginResult = p1 as LoginResult?
				if (loginResult is SuccessUserInfo) {
					if (!(fragment).navigated) {
						SignUpFragment.showPendingMessage((fragment), 5)
						// The stored account email is the user info's cuid, and initialized is set
						// to true for every successful result.
						val email2 = loginResult.userInfo.cuid
						UserPrefs.accountEmail = email2
						UserPrefs.initialized = true
						val signUpTiming = (fragment).getTiming()
						AppCore.trackEvent("signup_success")
						TrackingHelper.trackEvent("SignUp_Success",
							mapOf(Pair("method", "email"),
								Pair("email", email2),
								Pair("name", ""),
								Pair("timing",
									signUpTiming.name)).toMap())
						(fragment).clearErrorAndRefresh()
						// Only the guide and welcome timings set the shared pool to true before
						// navigating with the attribute bundle.
						if ((fragment).getTiming() === OnboardingStep.guide || (fragment).getTiming() === OnboardingStep.welcome) {
							PoolHolder.sharedPool.setValue(true)
						}
						f_2.K(ComposeUtils2.findNavController(
							(fragment)), 2131361931,
							SharedUtils.toBundle(Pair("attributeName", "Name"),
								Pair("source", "SignUpFragment")))
						((fragment).signUpViewModel as MainSharedViewModel).selectTab(
							TabType.MyPlan, "")
					}

				} else if (loginResult is ErrorEvent) {
					SignUpFragment.showPendingMessage((fragment), 6)

				} else if (loginResult is AccountState) {
					(fragment).setPendingMessage(2131952675)
				}

			}

		}
	}
}
