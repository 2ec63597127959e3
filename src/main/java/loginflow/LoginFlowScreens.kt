package loginflow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Observer
import app.compose.ComposeLambda
import app.compose.LambdaDispatcher
import app.compose.ResourceMapper
import life.enerjoy.justfit.module.login.SignUpFragment
import life.enerjoy.justfit.module.login.ThirdPartySignUpFragment

/** ThirdPartySignUpFragment's screen: the compiled content lambda whose kind 1 draws it (the sign-up options and the loading overlay). */
@Composable
fun ThirdPartySignUpContent(fragment: ThirdPartySignUpFragment) {
    ComposeLambda(fragment, 1).invoke(currentComposer, 0)
}

/** SignUpFragment's screen in the given look: the compiled content lambda whose kind 1 draws it (AuthScreens' sign-up form). */
@Composable
fun SignUpContent(fragment: SignUpFragment, style: ResourceMapper) {
    LambdaDispatcher(1, fragment, style).invoke(currentComposer, 0)
}

/** Hands each social sign-in state that the observed LiveData posts to [block]. */
class LoginResultObserver(private val block: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
