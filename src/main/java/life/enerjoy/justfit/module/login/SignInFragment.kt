/*
 * Runs the sign-in page: a Compose SignInScreen inside a view-bound fragment, driven by its
 * callbacks and by four LiveData streams that handle navigation, loading, OTP flags and analytics.
 * A request starts with beginLoading, which raises loadingState, and ends in showErrorIfPending,
 * which lowers it and may show a toast; the companion overload lets SignInEventHandler choose that
 * toast with a bit mask. The "timing" and "rightType" arguments choose the back behaviour and the
 * sheet: the profile step goes back up the stack, and other steps mark onboarding finished and go
 * to main. Order matters: the social launcher is registered in onCreate, the auto-login listener
 * lives as long as the view, and the back callback and LoginFragment.isActive span onStart to
 * onStop.
 */
package life.enerjoy.justfit.module.login

import androidx.activity.result.ActivityResultLauncher
import account.login.LoginViewModel
import core.AppCore as AppAnalytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import app.fragment.BindingFragment
import com.bumptech.glide.f_2
import app.config3.TagLogger
import databinding.FragmentSignInBinding
import deeplink.AutologinListener
import app.deeplink.AutologinManager
import events.NetworkEvents
import i3.b_2
import kotlinx.coroutines.flow.MutableStateFlow
import android.view.inputmethod.InputMethodManager
import app.compose.ResendCountState
import app.compose.FunctionObserver
import app.compose.SignInEventHandler
import life.enerjoy.justfit.R
import app.util.Logger2
import app.main.ui.MainSharedViewModel
import app.main.ui.PremiumState
import app.mainthread.MainThreadHelper
import email.SheetSpec as RightType
import signin.LoginViewModelStore
import app.compose.ResourceMapper as SheetSpec
import app.account.ErrorKind
import app.account.FetchError
import app.account.SuccessWithWay
import app.login.LoginFailure
import app.login.LoginSuccess
import app.login.LoginViewModel as SocialLoginViewModel
import app.main.tab.TabType
import app.profile.TrackingHelper
import app.ui2.ComposeUtils2
import app.ui2.StringResources.showToast as showToastRes
import app.user.OnboardingStep
import app.user.UserPrefs
import app.core.AppUtils
import ui.a0_2

class SignInFragment : BindingFragment<FragmentSignInBinding>(R.layout.fragment_sign_in) {
    private val loginViewModel = activityViewModels<MainSharedViewModel>()

    /**
     * Scoped to the grandparent fragment, so every page under that fragment shares one
     * social-login state; a page of MainActivity's own nav host (whose parent is the activity)
     * shares the sign-up page's under it (its link's page, whose SignUpEventHandler 0 moves on
     * from a sign-in ended here), else takes itself, so a new page does not get an earlier page's
     * result. requireParentFragment throws if the page has no parent.
     */
    @JvmField
    val socialLoginViewModel =
        viewModels<SocialLoginViewModel>(ownerProducer = {
            requireParentFragment().parentFragment ?: ComposeUtils2.findNavController(this).previousBackStackEntry
                ?.let { parentFragmentManager.findFragmentByTag(it.id) as? SignUpFragment } ?: this
        })

    // Shared with the other login pages through an app-wide store
    private val emailViewModel = ViewModelLazy(
        LoginViewModel::class,
        { LoginViewModelStore.viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Computed on first read without synchronisation, so it must be read on one thread; a missing
     * or unknown "rightType" argument yields RightType.None.
     */
    @JvmField
    val lazyValue = lazy(LazyThreadSafetyMode.NONE) { getRightType() }

    /**
     * A successful auto-login runs the same path as the Continue button; a failure is ignored.
     */
    private val pageObserver = object : AutologinListener {
        override fun onAutoLoginSuccess() {
            onContinueClicked()
        }

        override fun onAutoLoginFail() {
        }
    }

    lateinit var loginLauncher: ActivityResultLauncher<Intent>
    // OTP 相关
    var otpFlowActive = false
    /**
     * Cleared by trackOtpVerifyFailure or clearLoginState(true), so a failed verification is
     * reported at most once.
     */
    var otpVerifyPending = false
    /**
     * Cleared by trackLoginOtpFailure or clearLoginState(true), so each pending code request
     * reports at most one failure.
     */
    var loginOtpPending = false
    var pendingToken: String? = null

    /**
     * Set by trackLoginAttempt and consumed by trackLoginFailed, pairing each attempt with at most
     * one failure event.
     */
    var loginMethod: String? = null

    /**
     * Shown by SignInScreen; clearLoginState resets it to null.
     */
    val errorMessage = MutableStateFlow<String?>(null)
    /**
     * True from beginLoading until showErrorIfPending, which also uses its previous value to
     * decide whether a toast may show.
     */
    val loadingState = MutableStateFlow(false)

    /**
     * The code step's resend wait (app.compose.SignInEventHandler kind 1 sets it when a code was sent): non-null means
     * the compiled page (LambdaDispatcher kind 0) shows its code step, with the wait's seconds.
     */
    val errorState = MutableStateFlow<ResendCountState?>(null)

    /** The e-mail submit's marks (LambdaDispatcher2 kind 0): a sign-in runs, by e-mail or with [socialProvider]. */
    var isSigningIn = false
    var isEmailSignIn = false
    var isSocialSignIn = false
    var socialProvider: String? = null
    /**
     * The message showErrorIfPending shows by default; each beginLoading replaces it.
     */
    private var fallbackMessageRes: Int = R.string.signin_msg_incorrect
    /**
     * Removed from the main-thread handler by cancelPendingTimeout.
     */
    var timeoutRunnable: Runnable? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * While true, showErrorIfPending shows no toast; only beginLoading starting from idle resets
     * it to false.
     */
    var actionHandled = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded to the social view model before super, so the social login sees the result
        // even if super consumes it.
        socialLoginViewModel.value.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidX requires activity-result launchers to be registered before the fragment reaches
        // STARTED, so this cannot move to a later callback.
        loginLauncher = socialLoginViewModel.value.registerLoginLauncher(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with removal in onDestroyView, so auto-login callbacks arrive only while the
        // view, and the navigation it triggers, exist.
        AutologinManager.addListener(pageObserver)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        AutologinManager.removeListener(pageObserver)

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Stays true only between onStart and onStop.
        app.login.LoginFragment.isActive = true
        // Tied to viewLifecycleOwner and also removed in onStop, so every start adds one fresh
        // callback and no stale one is left behind.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val timing = getTiming()
                    // A missing timing argument counts as profile (see getTiming), so in that case
                    // back only pops this page.
                    if (timing == OnboardingStep.profile) {
                        ComposeUtils2.findNavController(this@SignInFragment).navigateUp()
                    } else clearSessionAndNavigate()
                }
            }.also { backPressedCallback = it }
        )
    }

    override fun onStop() {
        super.onStop()
        backPressedCallback?.remove()
        backPressedCallback = null
        app.login.LoginFragment.isActive = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val timing = getTiming()
        AppAnalytics.trackEvent("login_page_viewed")
        if (timing == OnboardingStep.guide) {
            AppAnalytics.trackEvent("login_page_viewed_guide")
        }

        TrackingHelper.trackEvent("SignUp_Login_Page_View", LinkedHashMap())

        // Only the profile step gets the extra-confirm sheet that hides the other options; every
        // other step gets Leve5_BM.
        val rightType = if (getTiming() == OnboardingStep.profile) {
            SheetSpec.Leve4_ExtraComfirm_HideOthers
        } else {
            SheetSpec.Leve5_BM
        }

        binding.root.apply {
            setViewCompositionStrategy(a0_2.e)
            setContent {
                AppTheme {
                    SignInScreen(
                        onBack = {
                            if (getTiming() == OnboardingStep.profile) {
                                ComposeUtils2.findNavController(this@SignInFragment).navigateUp()
                            } else clearSessionAndNavigate()
                        },
                        onContinue = {
                            onContinueClicked()
                        },
                        onEvent = { e ->
                            when (e) {
                                is SignInEvent.ClearError -> clearLoginState(false)
                                is SignInEvent.BeginLoading -> beginLoading(R.string.signin_msg_incorrect)
                                is SignInEvent.LoginWithGoogle -> trackLoginAttempt("Google")
                                is SignInEvent.LoginWithFacebook -> trackLoginAttempt("Facebook")
                                is SignInEvent.LoginWithEmail -> getEmailViewModel().verifyNetwork()
                                is SignInEvent.RegisterAndLogin -> {}
                            }
                        },
                        errorMessageState = errorMessage,
                        loadingState = loadingState,
                        showBackIconProvide = { false },
                        rightType = rightType,
                    )
                }
            }
        }

        // The page's four streams go to its compiled handlers (SignInEventHandler 0-3, as SignUpFragment hands the same
        // streams to SignUpEventHandler): the social login's status, the e-mail check's answer (a sent code opens the
        // code step with its resend wait), the request's error and the code login's result.
        socialLoginViewModel.value.loginStatus.observe(viewLifecycleOwner, FunctionObserver(SignInEventHandler(this, 0), 2))
        getEmailViewModel().networkEvents.observe(viewLifecycleOwner, FunctionObserver(SignInEventHandler(this, 1), 2))
        getEmailViewModel().errorMessage.observe(viewLifecycleOwner, FunctionObserver(SignInEventHandler(this, 2), 2))
        getEmailViewModel().loginResult.observe(viewLifecycleOwner, FunctionObserver(SignInEventHandler(this, 3), 2))
    }

    override fun createBinding(view: View): FragmentSignInBinding {
        return FragmentSignInBinding.bind(view)
    }

    override fun getName2(): String {
        return "SignIn"
    }

    /**
     * Does nothing when no timeout is pending; nulling the field stops a later call from removing
     * a runnable that already ran.
     */
    fun cancelPendingTimeout() {
        timeoutRunnable?.let { MainThreadHelper.mainHandler.removeCallbacks(it) }
        timeoutRunnable = null
    }

    /**
     * Always clears the error and the entered code; clearOtp true also ends the whole OTP flow.
     * Ending the load here uses the defaults (canShowFail and canShowError both false), so even a
     * pending load shows no toast.
     */
    fun clearLoginState(clearOtp: Boolean) {
        errorMessage.value = null
        if (clearOtp) {
            otpVerifyPending = false
            loginOtpPending = false
            otpFlowActive = false
            pendingToken = null
            cancelPendingTimeout()
        }
        showErrorIfPending()
        getEmailViewModel().clearCode()
    }

    /** Hides the soft keyboard from this page (LambdaDispatcher2 kind 0, before the e-mail sign-in starts). */
    fun hideKeyboard() {
        // Returns without doing anything once the view is gone, for example when a callback
        // arrives after onDestroyView.
        val view = view ?: return
        val manager = requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The page's close or skip (SignInActionHandler 0): as the page's back, the profile's page goes back, else on to main. */
    fun skip() {
        if (getTiming() == OnboardingStep.profile) {
            ComposeUtils2.findNavController(this).navigateUp()
        } else clearSessionAndNavigate()
    }

    fun getEmailViewModel(): LoginViewModel {
        return emailViewModel.value
    }

    /**
     * A missing argument gives None, and a name that is not an enum constant makes valueOf throw,
     * which is caught and also gives None.
     */
    fun getRightType(): RightType {
        return try {
            val name = arguments?.get("rightType") as? String
            if (name != null) RightType.valueOf(name) else RightType.None
        } catch (e: Exception) {
            RightType.None
        }
    }

    /**
     * Same fallback as getRightType but defaults to profile: "guide" gives OnboardingStep.guide,
     * while an absent or unknown name gives profile.
     */
    fun getTiming(): OnboardingStep {
        return try {
            val name = arguments?.get("timing") as? String
            if (name != null) OnboardingStep.valueOf(name) else OnboardingStep.profile
        } catch (e: Exception) {
            OnboardingStep.profile
        }
    }

    /**
     * postValue lets the flag be set from any thread; the nav controller and the no-connection
     * action id are then passed to f_2.J.
     */
    private fun showConnectionError() {
        NetworkEvents.connectionError.postValue(true)
        f_2.J(ComposeUtils2.findNavController(this), R.id.action_global_no_connection_fragment)
    }

    /**
     * Marks the welcome, guide and period-duration steps as done and fires tabChangeEvents, but
     * only if that event is non-null, before going to main, so main does not send the user back
     * into onboarding.
     */
    private fun clearSessionAndNavigate() {
        val vm = loginViewModel.value
        val pref = UserPrefs
        pref.markGuideWelcomeFinish()
        pref.markGuideFinish()
        pref.markPeriodDurationSet()
        vm.tabChangeEvents?.setValue(Unit)
        ComposeUtils2.findNavController(this).navigate(R.id.action_sign_in_to_main_fragment, null, null)
    }

    /**
     * Always lowers loadingState. A toast shows only if a load was pending and actionHandled is
     * false, and the connection error takes priority over the fail tip. For example, pending with
     * canShowFail true and canShowError false shows messageRes, by default the fallbackMessageRes
     * that the last beginLoading set.
     */
    private fun showErrorIfPending(
        canShowFail: Boolean = false,
        canShowError: Boolean = false,
        messageRes: Int = fallbackMessageRes,
    ) {
        val showError = canShowError
        val showFailTip = canShowFail
        val pending = loadingState.value
        loadingState.value = false
        if (pending && !actionHandled) {
            if (showError) {
                showToastRes(R.string.main_error_connection, this)
            } else {
                if (showFailTip) showToastRes(messageRes, this)
            }
        }
    }

    /**
     * Checked in order: an active subscription goes to resume-plan (profile) or main; otherwise
     * PremiumState VIP, the profile step, or uninitialised UserPrefs leave through back or main
     * with the MyPlan tab selected; anything else shows the connection error.
     */
    fun onContinueClicked() {
        val timing = getTiming()
        val isVip = AppUtils.isSubscriptionActive()
        if (TagLogger.enabled) Logger2.instance
        if (isVip) {
            val vm = loginViewModel.value
            val pref = UserPrefs
            pref.markGuideWelcomeFinish()
            pref.markGuideFinish()
            pref.markPeriodDurationSet()
            vm.tabChangeEvents?.setValue(Unit)
            if (timing == OnboardingStep.profile) {
                f_2.J(ComposeUtils2.findNavController(this), R.id.action_global_resume_plan_fragment)
                loginViewModel.value.selectTab(TabType.MyPlan, "")
            } else {
                f_2.J(ComposeUtils2.findNavController(this), R.id.action_global_main_fragment)
            }
            return
        }

        // The branches below leave by navigateUp or clearSessionAndNavigate and select the MyPlan
        // tab after navigating, unlike the subscription branch above.
        if (PremiumState.isVip()) {
            if (timing == OnboardingStep.profile) {
                ComposeUtils2.findNavController(this).navigateUp()
            } else clearSessionAndNavigate()
            loginViewModel.value.selectTab(TabType.MyPlan, "")
            return
        }

        if (timing == OnboardingStep.profile || !UserPrefs.initialized) {
            if (timing == OnboardingStep.profile) {
                ComposeUtils2.findNavController(this).navigateUp()
            } else clearSessionAndNavigate()
            loginViewModel.value.selectTab(TabType.MyPlan, "")
        } else {
            showConnectionError()
        }
    }

    /**
     * actionHandled is reset only when going from idle to loading, so a second beginLoading during
     * the same load keeps its mark and only swaps the fallback message.
     */
    fun beginLoading(fallbackRes: Int) {
        if (!loadingState.value) {
            actionHandled = false
        }
        fallbackMessageRes = fallbackRes
        loadingState.value = true
    }

    /**
     * Returns immediately if no attempt was recorded, so a failure after an earlier report, or
     * with no attempt at all, sends nothing.
     */
    fun trackLoginFailed(reason: String) {
        val method = loginMethod ?: return
        // 重置标记，避免重复上报
        loginMethod = null
        // The e-mail is read only for the "email" method, and an empty string is sent when it is
        // null.
        val emailValue = if (method == "email") getEmailViewModel().email.value else null
        val methodName = method.lowercase()

        if (methodName == "email") {
            TrackingHelper.trackEvent(
                "ws_valid_app_login_fail",
                mapOf("email_account" to (emailValue ?: "")).toMutableMap()
            )
        }
        TrackingHelper.trackEvent(
            "Login_Failed",
            mutableMapOf("login_method" to methodName, "Failed_Reason" to reason)
        )
    }

    /**
     * Records the method so trackLoginFailed can report against it; the screen's Google and
     * Facebook buttons pass capitalised names, which are lowercased for the event.
     */
    fun trackLoginAttempt(method: String) {
        loginMethod = method
        val emailValue = if (method == "email") getEmailViewModel().email.value else null
        val methodName = method.lowercase()

        if (methodName == "email") {
            TrackingHelper.trackEvent(
                "ws_valid_app_login_try",
                mapOf("email_account" to (emailValue ?: "")).toMutableMap()
            )
        }

        TrackingHelper.trackEvent(
            "Login_try",
            mapOf("login_method" to methodName).toMutableMap()
        )
    }

    // OTP 失败上报
    fun trackLoginOtpFailure(reason: String) {
        // Returns unless a code request is pending; the event name and its map, written as text,
        // go to b_2.A().a.b.
        if (!loginOtpPending) return
        val p = mapOf("failure_reasons" to reason).toMutableMap()
        b_2.A().a.b("event: Login_Otp_Failed $p")
        loginOtpPending = false
    }

    // OTP 验证失败上报
    fun trackOtpVerifyFailure(reason: String) {
        // A failed verification ends the whole OTP flow, resetting the same state as
        // clearLoginState(true) apart from loginOtpPending.
        if (!otpVerifyPending) return
        val p = mapOf("failure_reason" to reason).toMutableMap()
        b_2.A().a.b("event: Otp_Verify_Failed $p")
        otpVerifyPending = false
        otpFlowActive = false
        pendingToken = null
        cancelPendingTimeout()
    }

    companion object {
        /**
         * showErrorIfPending in its compiled default-argument form, as SignInEventHandler calls it: a set mask bit
         * leaves that parameter at its default (the given values are lost in the compiled call). A clear bit 1 passes
         * canShowFail true; bit 2 (canShowError) is clear only in a success's call (mask 5), which shows no error.
         * SignUpFragment.showPendingMessage reads its mask the same way.
         */
        @JvmStatic
        fun showErrorIfPending(fragment: SignInFragment, mask: Int) {
            // `and` binds tighter than `==`, so this reads as (mask and 1) == 0: mask 5 gives
            // false and mask 4 gives true, while canShowError and messageRes keep their defaults
            // of false and fallbackMessageRes.
            fragment.showErrorIfPending(canShowFail = mask and 1 == 0)
        }
    }
}
