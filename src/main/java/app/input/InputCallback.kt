package app.input

import account.login.LoginViewModel
import androidx.compose.runtime.MutableState

/**
 * Text-input callbacks merged by [kind]; 5 (app.guide.ComposeLambda kind 1, the e-mail suggestion
 * under the login field): the suggested address becomes the view model's e-mail and the field's error
 * text is cleared, as AuthScreens' own suggestion hint does.
 */
class InputCallback(private val kind: Int, private val first: Any?, private val second: Any?) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        if (kind == 5) {
            (first as LoginViewModel).setEmail(text)
            (second as MutableState<Any?>).value = ""
        }
    }
}
