package app.login

import account.login.LoginProvider
import androidx.lifecycle.viewModelScope
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import kotlinx.coroutines.launch
import user.account.ProviderToken

/**
 * The Facebook login's answer (registered by LoginViewModel.registerLoginLauncher): a granted
 * access token goes on to the account server; a cancel or an error ends the login with a failure.
 */
class FacebookLoginCallback(private val viewModel: LoginViewModel) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        val accessToken = result.accessToken
        viewModel.viewModelScope.launch {
            facebookLoginCoroutine(ProviderToken(accessToken.userId, accessToken.token), viewModel)
        }
    }

    override fun onCancel() {
        viewModel.postResult(LoginFailure(LoginProvider.Facebook, "Facebook login cancelled"))
    }

    override fun onError(error: FacebookException) {
        viewModel.postResult(LoginFailure(LoginProvider.Facebook, error.message.orEmpty()))
    }
}
