/*
 * Shows a dialog that asks the user to confirm signing in with the email, token and userId passed
 * as fragment arguments. onCreateView reads the arguments and dismisses at once when the token or
 * userId is missing; otherwise it builds the Compose card from AutologinContent. Tapping the
 * button sets a loading flag and starts the login task on the LoginViewModel's scope, and the same
 * flag shows a spinner overlay. The dialog closes in onViewCreated's observer once loginResult
 * emits. An AccountLoginLifecycleObserver added at construction holds the "AccountLogin" analytics
 * registration for the fragment's lifetime.
 */
package app.deeplink

import ui.createComposeView
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.dialog.BaseDialogFragment
import account.login.LoginViewModel
import account.login.CoroutineTaskRunner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.style.AppTextStyles

/**
 * Autologin confirmation fragment
 * [args: 'email', 'token', 'userId']
 */
class AutologinConfirmFragment : BaseDialogFragment() {
    companion object {
        /** Read by BackKeyListener kind 0, as BrazilPrivacyFragment.position is by kind 1. */
        const val defaultFlags = 0
    }

    init {
        // The observer is added in the constructor so it is in place before the fragment reaches
        // ON_CREATE, which is when it registers "AccountLogin".
        lifecycle.addObserver(AccountLoginLifecycleObserver())
    }

    // Delegated
    private val viewModel by viewModels<LoginViewModel>()

    /** ValueProvider kind 0: the creation extras the flow's view models are made with (beside AccountLoginProvider's "AccountLogin" store). */
    fun createPrimaryValue(): androidx.lifecycle.viewmodel.CreationExtras = defaultViewModelCreationExtras

    /** ValueProvider's other kinds: the factory that makes them. */
    fun createSecondaryValue(): androidx.lifecycle.ViewModelProvider.Factory = defaultViewModelProviderFactory

    override fun getName2(): String = "AutologinConfirm"

    override fun getTheme(): Int = 2132017480

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The back key is consumed, so pressing back does not close this dialog; every other key
        // returns false and gets its default handling.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    true
                }
                else -> false
            }
        }

        // A missing email only changes the shown text to "unknown", while the token and userId
        // below are required.
        val email = arguments?.getString("email") ?: "unknown"
        val token = arguments?.getString("token")
        val userId = arguments?.getString("userId")

        // Without a token or userId the dialog dismisses itself, but an empty Box view is still
        // returned because onCreateView must return a View. After these checks, both values are
        // smart-cast to non-null String.
        if (token == null) {
            dismiss()
            return createComposeView(requireContext()) { Box {} }
        } else if (userId == null) {
            dismiss()
            return createComposeView(requireContext()) { Box {} }
        }

        return createComposeView(requireContext()) {
            AutologinContent(
                email = email,
                token = token,
                userId = userId,
            )
        }
    }

    @Composable
    fun AutologinContent(
        email: String,
        token: String,
        userId: String,
    ) {
        // This flag is remembered across recompositions. It both blocks repeat taps on the button
        // and drives the spinner overlay. Nothing in this file sets it back to false, so the
        // spinner stays until the dialog is dismissed.
        val loading =
            remember {
                mutableStateOf(false)
            }

        Box(modifier = Modifier.fillMaxSize()) {
            // The card's height follows its width. Padding is applied before aspectRatio, so on a
            // 360dp-wide screen the card is 320dp wide and about 320 / 0.794 ≈ 403dp tall, with
            // the gradient clipped to 16dp corners.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .aspectRatio(0.79432625f)
                        .align(Alignment.Center)
                        .background(
                            brush = Brush.verticalGradient(listOf(Color(0xFFFFFFE4), Color(0xFFFFFFFF))),
                            shape = RoundedCornerShape(16.dp),
                        ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The height comes from the fixed width and the ratio: 113 / 1.795 ≈ 63dp.
                Image(
                    painter = painterResource(2131230868),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(top = 45.dp)
                            .width(113.dp)
                            .aspectRatio(1.7947369f),
                )

                Text(
                    text = stringResource(2131952387),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 22.dp),
                    textAlign = TextAlign.Center,
                    style =
                        AppTextStyles.heading.copy(
                            color = Color.Black,
                            fontSize = 22.sp,
                            lineHeight = 28.sp,
                        ),
                )

                // The email argument is formatted into the string resource, so a missing email
                // appears here as "unknown".
                Text(
                    text =
                        stringResource(
                            2131952385,
                            email,
                        ),
                    modifier =
                        Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .alpha(0.7f),
                    textAlign = TextAlign.Center,
                    style =
                        AppTextStyles.body.copy(
                            color = Color(0xFF2D3139),
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                        ),
                )

                // The spacer takes all the free height left in the fixed-ratio card, which pushes
                // the button to the card's bottom edge.
                Spacer(modifier = Modifier.weight(1f))

                // Proceed
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 25.dp)
                            .padding(bottom = 29.dp)
                            .background(Color(0xFFF0003A), RoundedCornerShape(8.dp))
                            .clickable {
                                // Task 0 logs the link's account in; this constructor keeps the token as input, the userId as payload.
                                if (loading.value) return@clickable
                                // The flag is set before launching, so a second tap returns early
                                // instead of starting a second login task.
                                loading.value = true
                                // The task is launched in the view model's scope rather than the
                                // composition's, so it keeps running across recomposition and is
                                // cancelled only when the view model is cleared.
                                viewModel.viewModelScope.launch { CoroutineTaskRunner(token, userId, viewModel, 0).invoke(this) }
                            },
                ) {
                    // The Box has no height of its own, so this text's 20dp vertical padding sets
                    // the button's height. The Box's padding comes before its background, so the
                    // red area and the click target sit 25dp in from each side and 29dp above the
                    // card's bottom.
                    Text(
                        text = stringResource(2131952384),
                        modifier =
                            Modifier
                                .align(Alignment.Center)
                                .padding(vertical = 20.dp),
                        style =
                            AppTextStyles.heading.copy(
                                color = Color.White,
                                fontSize = 16.sp,
                                lineHeight = 18.sp,
                            ),
                    )
                }
            }

            // The spinner is drawn after the card inside the same Box, so it overlays the card.
            // With no transitions, it appears and disappears as soon as loading changes.
            AnimatedVisibility(
                visible = loading.value,
                enter = EnterTransition.None,
                exit = ExitTransition.None,
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Any emission of loginResult dismisses the dialog, whatever its value. Observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.loginResult.observe(viewLifecycleOwner) {
            dismiss()
        }
    }
}
