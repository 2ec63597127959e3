/*
 * Runs the sign-up page that offers third-party options. ThirdPartySignUpContent draws the page
 * with Compose, and SignUpOptions lays out a close icon, a header image, a title, three option
 * buttons and a login link, with every action supplied by the caller. Login status from the
 * fragment-scoped LoginViewModel goes to a LoginResultObserver that wraps MultiActionFunction kind
 * 2. A ResetPasswordNavigator listener is registered with AutologinManager only while the view
 * exists, and each new view adds a back-press callback. navigationPending and navigated gate
 * showPendingMessage, so a message shows at most once per arming.
 */
package life.enerjoy.justfit.module.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.fragment.BindingFragment
import crashlog.CrashReporter
import databinding.ThirdPartySignUpBinding
import app.ui.helpers.UiHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import app.compose.FragmentBackCallback
import loginflow.LoginResultObserver
import app.compose.ResetPasswordNavigator
import loginflow.ThirdPartySignUpContent
import app.main.ui.MainSharedViewModel
import extensions.noRippleClickable
import app.deeplink.AutologinManager
import account.login.MultiActionFunction
import app.login.LoginViewModel
import app.style.AppTextStyles
import tracking.EventLogFormatter
import U1.c
import androidx.activity.result.ActivityResultLauncher

class ThirdPartySignUpFragment :
    BindingFragment<ThirdPartySignUpBinding>(2131558496) {

    override fun createBinding(view: View) =
        ThirdPartySignUpBinding.bind(view)


    override fun getName2(): String = "ThirdPartySignUp"


    val socialLoginViewModel: LoginViewModel  by viewModels()

    /**
     * Null until onCreate sets it, once per fragment instance.
     */
    var loginLauncher: ActivityResultLauncher<Intent>? = null

    val signUpViewModel : MainSharedViewModel by activityViewModels()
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


    /**
     * Set during construction, so it exists before onCreateView registers it.
     */
    val backPressCallback = ResetPasswordNavigator(4)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with removal in onDestroyView, so the listener is registered only while a view
        // exists and is added again if the view is recreated.
        AutologinManager.addListener(backPressCallback)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onDestroyView() {
        AutologinManager.removeListener(backPressCallback)
        super.onDestroyView()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The formatted page-view line is written to the crash reporter's log.
        val message = EventLogFormatter.format(
            "SignUp_Default_Page_View", "name", "SignUp_Default_Page_View", "event: ",
            "SignUp_Default_Page_View"
        )
        CrashReporter.getInstance().core.log(message)
        // binding must be non-null once super.onViewCreated has run; the !! throws otherwise.
        binding!!.composeView.run {
            setViewCompositionStrategy(z1.a0_2.e)
            setContent {
                ThirdPartySignUpContent(this@ThirdPartySignUpFragment)
            }
        }
        // Bound to viewLifecycleOwner, so the observer stops with the view and a recreated view
        // gets a new one.
        socialLoginViewModel.loginStatus.observe(viewLifecycleOwner, LoginResultObserver(
            MultiActionFunction(this,2)))


        // Added on every view creation and bound to viewLifecycleOwner, so the dispatcher drops it
        // when the view is destroyed and callbacks do not pile up when the view is recreated.
        activity?.let {
            it.onBackPressedDispatcher?.let {
                it.addCallback(viewLifecycleOwner,FragmentBackCallback(this,2))
            }
        }
    }


    // Shows the pending message once, unless the user has already navigated away
    @Suppress("SameParameterValue")
    fun showPendingMessage(
        isSaveError: Boolean = false,
        isEmailNotVerify: Boolean = false
    ) {
        // The flag is read and cleared before the checks, so a second call for the same arming
        // returns early.
        val isSuccess = navigationPending.value.let {
            navigationPending.value = false
            it
        }

        if (!isSuccess || navigated) return

        // Both toasts use fixed message resources. The email-not-verified toast takes priority
        // when both flags are true, and nothing shows when both are false.
        when {
            isEmailNotVerify -> UiHelpers.showToast(2131952679, this)
            isSaveError -> UiHelpers.showToast(2131952674, this) }
    }

    /**
     * Keeps no state of its own and only calls the five lambdas it is given, so the caller decides
     * what the close icon, the login link and the three option buttons do.
     */
    @Composable
    fun SignUpOptions(
        modifier: Modifier,
        onLoginClick: () -> Unit,
        onCloseClick: () -> Unit,
        onFirstSignUpClick: () -> Unit,
        onSecondSignUpClick: () -> Unit,
        onThirdSignUpClick: () -> Unit
    ) {
        Column(
            modifier = modifier.fillMaxSize().background(g1.s.White),
            verticalArrangement = q0.m_2.b,
            horizontalAlignment = Z0.c_2.j0
        ) {
            // The close icon has no content description and no ripple; a tap calls onCloseClick.
            Image(
                painter = painterResource(2131231228),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 25.dp, end = 17.dp)
                    .align(Z0.c_2.l0)
                    .noRippleClickable { onCloseClick() }
            )
            Image(
                painter = painterResource(2131231293),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 55.dp)
                    .align(Z0.c_2.k0)
            )
            Text(
                text = stringResource(2131953051),
                modifier = Modifier
                    .padding(start = 41.dp, top = 18.dp, end = 41.dp)
                    .fillMaxWidth()
                    .align(Z0.c_2.k0),
                color = Color(0xFF2D3139),
                textAlign = TextAlign.Center,
                style = AppTextStyles.title.copy(fontSize = 24.sp)
            )
            // Weight 1f gives this spacer all the leftover height, which pushes the three buttons
            // and the login row to the bottom of the column.
            Spacer(Modifier.weight(1f))
            // Each option button takes padding, label, icon resource, colour and click lambda, in
            // that order; the second and third buttons add 13 dp of top spacing.
            UiHelpers.SignUpOptionButton(
                Modifier.padding(start = 20.dp, end = 20.dp),
                stringResource(2131953058),
                2131231318,
                Color(0xFF3768FF),
                onFirstSignUpClick
            )
            UiHelpers.SignUpOptionButton(
                Modifier.padding(start = 20.dp, top = 13.dp, end = 20.dp),
                stringResource(2131953059),
                2131231321,
                Color(0xFF1F97FF),
                onSecondSignUpClick
            )
            UiHelpers.SignUpOptionButton(
                Modifier.padding(start = 20.dp, top = 13.dp, end = 20.dp),
                stringResource(2131953057),
                2131231316,
                Color(0xFFF0003A),
                onThirdSignUpClick
            )
            // The 64 dp bottom padding keeps the login row off the bottom edge; only the second
            // text is clickable, and it calls onLoginClick.
            Row(
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 64.dp)
                    .align(Z0.c_2.k0)
                    .fillMaxWidth(),
                horizontalArrangement = q0.m_2.d,
                verticalAlignment = Z0.c_2.X
            ) {
                Text(
                    text = stringResource(2131952634),
                    color = Color(0xFF6C7281),
                    style = AppTextStyles.body.copy(fontSize = 14.sp)
                )
                Text(
                    text = stringResource(2131952662),
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .noRippleClickable { onLoginClick() },
                    color = Color(0xFFF0003A),
                    textDecoration = U1.l_2.c,
                    style = AppTextStyles.link.copy(fontSize = 14.sp)
                )
            }
        }
    }

    /**
     * Must be true for showPendingMessage to show anything; each call to it sets this back to
     * false.
     */
    val navigationPending = MutableStateFlow(false)


    /**
     * When true, showPendingMessage shows nothing, even if a message is pending.
     */
    var navigated = false

    companion object {
        /**
         * showPendingMessage in its compiled default-argument form, as the sign-up state observer
         * (MultiActionFunction kind 2) calls it: a set mask bit leaves that parameter at its default
         * (1 isSaveError, 2 isEmailNotVerify); a parameter that the call gives is true.
         */
        @JvmStatic
        fun finishSignUp(fragment: ThirdPartySignUpFragment, mask: Int) {
            // Example: mask 1 gives isSaveError false and isEmailNotVerify true, so the
            // email-not-verified toast shows. Mask 3 makes both false, so the call only clears the
            // pending flag.
            fragment.showPendingMessage(isSaveError = mask and 1 == 0, isEmailNotVerify = mask and 2 == 0)
        }
    }
}
