/*
 * Shows the reset-password Compose screen inside a view-bound fragment, and moves on to the
 * resume-plan page once an auto-login succeeds. The auto-login listener is added to
 * AutologinManager when the view is created and removed in onDestroy. The login view model comes
 * from LoginViewModelStore's app-wide store, and the shared view model comes from the activity.
 */
package life.enerjoy.justfit.module.login

import account.login.LoginViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import app.fragment.BindingFragment
import databinding.FragmentResetPasswordBinding
import deeplink.AutologinListener
import app.deeplink.AutologinManager
import life.enerjoy.justfit.R
import app.main.ui.MainSharedViewModel
import signin.LoginViewModelStore
import app.ui2.ComposeUtils2
import ui.a0_2

class ResetPasswordFragment : BindingFragment<FragmentResetPasswordBinding>(R.layout.fragment_reset_password) {

    // Shared with the other login pages through an app-wide store
    val resetPasswordViewModel: Lazy<LoginViewModel> = ViewModelLazy(
        LoginViewModel::class,
        { LoginViewModelStore.viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Scoped to the activity, so every fragment in it that asks activityViewModels for
     * MainSharedViewModel gets this same instance.
     */
    val loginViewModel: Lazy<MainSharedViewModel> = activityViewModels()

    private val pageObserver = object : AutologinListener {
        override fun onAutoLoginSuccess() {
            // Auto-login success goes straight to the resume-plan destination, with no arguments
            // and no navigation options.
            ComposeUtils2.findNavController(this@ResetPasswordFragment)
                .navigate(R.id.resume_plan_fragment, null, null)
        }

        // A failed auto-login leaves the page as it is.
        override fun onAutoLoginFail() {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs each time the view is created, while removal happens once in onDestroy.
        AutologinManager.addListener(pageObserver)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        AutologinManager.removeListener(pageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setViewCompositionStrategy(a0_2.e)
        binding.root.setContent {
            AppTheme {
                ResetPasswordScreen()
            }
        }
    }

    override fun createBinding(view: View): FragmentResetPasswordBinding {
        return FragmentResetPasswordBinding.bind(view)
    }

    override fun getName2(): String {
        return "ResetPassword"
    }

}
