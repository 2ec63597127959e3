/*
 * Runs the email sign-up screen. It draws its content with Compose inside a view-binding layout,
 * choosing a ResourceMapper level from the "timing" argument. It also feeds four LiveData streams
 * from the social-login and sign-up view models to SignUpEventHandler callbacks that are tied to
 * the view lifecycle. A ResetPasswordNavigator listener stays registered with AutologinManager
 * from onCreateView to onDestroyView, and each resume replaces the previous back-press callback
 * with a new one. Pending-message state lives in navigationPending, messageResId and navigated:
 * setPendingMessage arms it and showPendingMessage consumes it, so at most one toast shows per
 * arming.
 */
package life.enerjoy.justfit.module.login

import agreement.AgreementEvents
import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.fragment.BindingFragment
import databinding.SignUpBinding
import app.ui.helpers.UiHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import life.enerjoy.justfit.R
import app.deeplink.AccountLoginLifecycleObserver
import app.compose.FragmentBackCallback
import app.compose.FunctionObserver
import app.compose.ResetPasswordNavigator
import app.compose.ResourceMapper
import loginflow.SignUpContent
import app.compose.SignUpEventHandler
import app.compose.SignUpFragmentSupplier
import app.compose.ViewModelLookup
import app.compose.VerifyPageState
import app.main.ui.MainSharedViewModel
import app.user.OnboardingStep
import email.SheetSpec
import app.deeplink.AutologinManager
import account.login.LoginViewModel as SignUpViewModel
import app.login.LoginViewModel
import androidx.activity.result.ActivityResultLauncher

class   SignUpFragment :
    BindingFragment<SignUpBinding>(2131558494) {

    override fun createBinding(view: View) =  SignUpBinding.bind(view)

    override fun getName2(): String = "SignUp"

    /**
     * Scoped to the hosting activity through activityViewModels, so other fragments of that
     * activity get the same instance.
     */
    val signUpViewModel : MainSharedViewModel by activityViewModels()

    /**
     * Scoped to this fragment; its launcher is set up in onCreate, and activity results are
     * forwarded to it in onActivityResult.
     */
    val socialLoginViewModel : LoginViewModel by viewModels()
    /**
     * Null until onCreate runs, then set once per fragment instance from the fragment-scoped login
     * view model.
     */
    var loginLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginLauncher = socialLoginViewModel.registerLoginLauncher(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The login view model gets the result before super does its own handling.
        socialLoginViewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    init {
        // Added in the constructor, so the observer is attached before this fragment dispatches
        // any lifecycle event.
        lifecycle.addObserver(AccountLoginLifecycleObserver())
    }

    /**
     * Created on first access from the store, factory and creation extras that these three
     * suppliers return; the casts only adapt the supplier objects to the function types
     * ViewModelLazy takes.
     */
    val viewModel : SignUpViewModel by ViewModelLazy(
        SignUpViewModel::class,
        ViewModelLookup(2) as () -> ViewModelStore,
        SignUpFragmentSupplier(this, 1) as () -> ViewModelProvider.Factory,
        SignUpFragmentSupplier(this, 2) as () -> CreationExtras
    )

    /**
     * LazyThreadSafetyMode.NONE initialises the value on first read without synchronisation, so it
     * must only be read from one thread.
     */
    val lazyHolder = lazy(LazyThreadSafetyMode.NONE, SignUpFragmentSupplier(this, 0))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Paired with removeListener in onDestroyView, so the listener is registered only while a
        // view exists and is added again if the view is recreated.
        AutologinManager.addListener(backPressCallback)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onDestroyView() {
        AutologinManager.removeListener(backPressCallback)
        super.onDestroyView()
    }

    /**
     * Property initialisers run during construction, so this is set before onCreateView can
     * register it, even though it is declared further down.
     */
    val backPressCallback = ResetPasswordNavigator(2)

    /**
     * Kept so that the callback from the previous resume can be removed before a new one is added.
     */
    private var backDispatcherCallback: FragmentBackCallback? = null

    override fun onResume() {
        super.onResume()

        activity?.let {
            it.onBackPressedDispatcher?.let {
                // Without this removal, each resume would stack another callback on the
                // dispatcher; the new callback is also bound to viewLifecycleOwner, so it goes
                // away when the view is destroyed.
                backDispatcherCallback?.remove()
                val callback = FragmentBackCallback(this,1)
                backDispatcherCallback = callback
                it.addCallback(viewLifecycleOwner, callback)
            }
        }
    }

    /**
     * Holds the current VerifyPageState error, or null when there is none; clearErrorAndRefresh
     * sets it back to null.
     */
    val pendingError = MutableStateFlow<VerifyPageState?>(null)

    /**
     * True from setPendingMessage until the next showPendingMessage call, which reads it and
     * clears it.
     */
    val navigationPending = MutableStateFlow(false)

    /**
     * Used as the default message of showPendingMessage; setPendingMessage overwrites it.
     */
    var messageResId = 2131952675
    /**
     * When true, showPendingMessage consumes the pending flag without showing a toast.
     */
    var navigated = false



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.logEvent("signup_page_viewed")
        // A profile timing, which is also the fallback of getTiming, selects the Leve4 level; any
        // other timing selects Leve5_BM.
        val leve = if(getTiming() == OnboardingStep.profile){
            ResourceMapper.Leve4_ExtraComfirm_HideOthers
        } else{
             ResourceMapper.Leve5_BM
        }
        // binding must be non-null once super.onViewCreated has run; the !! throws otherwise.
        binding!!.composeView.run{
            setViewCompositionStrategy(z1.a0_2.e)
            setContent {
                SignUpContent(this@SignUpFragment, leve)
            }
        }

        val fragment = this
        // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again for a recreated view; each stream gets its own SignUpEventHandler,
        // numbered 0 to 3.
        socialLoginViewModel.loginStatus.observe(viewLifecycleOwner, FunctionObserver(SignUpEventHandler(fragment,0), 2))

        viewModel.networkEvents.observe(viewLifecycleOwner, FunctionObserver(SignUpEventHandler(fragment,1), 2))

        viewModel.errorMessage.observe(viewLifecycleOwner, FunctionObserver(SignUpEventHandler(fragment,2), 2))

        viewModel.codeResult.observe(viewLifecycleOwner, FunctionObserver(SignUpEventHandler(fragment,3), 2))


    }

    fun acceptAgreement() {
        // Sending first means the request signal is already out when navigation to the agreement
        // destination happens.
        AgreementEvents.agreementRequested.send(true)
        com.bumptech.glide.f_2.J(findNavController(), R.id.action_sign_up_to_agreement)
    }

    fun clearErrorAndRefresh() {
        // Calling showPendingMessage with its defaults, both flags false, only clears
        // navigationPending, so a message armed earlier is dropped, not shown; the view model
        // refreshes afterwards.
        pendingError.value = null
        showPendingMessage()
        viewModel.refresh()
    }


    fun setPendingMessage(messageResId: Int) {
        navigationPending.value.let {
            if (!it) {
                // Reset only when no message is already pending
                navigated = false
            }
        }

        this.messageResId = messageResId
        // Arming lets the next showPendingMessage call get past its early return.
        navigationPending.value = true
    }

    // Shows the pending message once, unless the user has already navigated away
    fun showPendingMessage(
        isSaveError: Boolean = false,
        isEmailNotVerify: Boolean = false,
        message: Int = messageResId
    ){
        // The flag is read and cleared before any check, so a second call for the same arming
        // returns early.
        val isSuccess = navigationPending.value.let {
            navigationPending.value = false
            it
        }

        if (!isSuccess || navigated) return
        // isEmailNotVerify takes priority when both flags are true, and nothing shows when neither
        // is. Example: a message is pending, navigated is false and isSaveError is true, so a
        // toast shows message, which is messageResId unless the caller passes another id.
        when{
            isEmailNotVerify -> UiHelpers.showToast(2131952679, this)
            isSaveError -> UiHelpers.showToast(message, this)
        }
    }

    fun getRightType(): SheetSpec {
        return try {
            // A missing, non-string or unknown "rightType" argument throws inside the try, and the
            // result falls back to SheetSpec.None.
            SheetSpec.valueOf(arguments?.get( "rightType") as String ?: SheetSpec.None.name)
        }catch (e: IllegalArgumentException){
            SheetSpec.None
        }catch (e:java.lang.Exception){
            SheetSpec.None
        }
    }

    fun getTiming(): OnboardingStep {
        return try {
            // A missing, non-string or unknown "timing" argument throws inside the try, and the
            // result falls back to OnboardingStep.profile.
            OnboardingStep.valueOf(arguments?.get( "timing") as String ?: OnboardingStep.profile.name)
        }catch (e: IllegalArgumentException){
            OnboardingStep.profile
        }catch (e:java.lang.Exception){
            OnboardingStep.profile
        }
    }


    companion object {
        /**
         * showPendingMessage in its compiled default-argument form, as SignUpEventHandler calls it:
         * a set mask bit leaves that parameter at its default (the given values are lost in the
         * compiled call). A clear bit 1 passes isSaveError true; bit 2 (isEmailNotVerify) is clear
         * only in a success's call (mask 5), which shows no message.
         */
        @JvmStatic
        fun showPendingMessage(fragment: SignUpFragment, mask: Int) {
            // Example: mask 6 has bit 1 clear, so isSaveError is true; if a message is pending and
            // navigated is false, the toast shows messageResId. isEmailNotVerify is always left
            // false here, whatever the mask.
            fragment.showPendingMessage(isSaveError = mask and 1 == 0)
        }
    }

}
