package life.enerjoy.justfit.module.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.FragmentManager
import app.compose.LambdaDispatcher
import app.compose.ResourceMapper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * SignInFragment's page: the compiled sign-in page (LambdaDispatcher kind 0: AuthScreens' login form with its e-mail
 * and code steps, the switch to sign-up and the Google and Facebook buttons) for the fragment that shows this view,
 * in the look [rightType], as SignUpFragment draws kind 1. That page reads the fragment's own states and callbacks
 * (its errorState, loadingState and SignInActions), so the given callbacks and states are not read here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SignInScreen(
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onEvent: (SignInEvent) -> Unit,
    errorMessageState: MutableStateFlow<String?>,
    loadingState: MutableStateFlow<Boolean>,
    showBackIconProvide: () -> Boolean,
    rightType: ResourceMapper,
) {
    val fragment = FragmentManager.findFragment<SignInFragment>(LocalView.current)
    LambdaDispatcher(0, fragment, rightType).invoke(currentComposer, 0)
}
