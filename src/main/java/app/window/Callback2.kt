package app.window

import account.login.LoginProvider
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.login.LoginFailure
import app.login.LoginViewModel
import app.login.googleSignInCoroutine
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.launch
import user.account.GoogleToken

/**
 * The Google sign-in launcher's answer (LoginViewModel.registerLoginLauncher): the signed-in
 * account's id token goes on to the account server; a refused or cancelled sign-in, or an account
 * without an id token, ends the login with a failure.
 */
class Callback2(
    private val viewModel: LoginViewModel,
    private val fragment: Fragment,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val account = try {
            GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
        } catch (e: ApiException) {
            viewModel.postResult(LoginFailure(LoginProvider.Google, e.message.orEmpty()))
            return
        }
        val idToken = account?.idToken
        if (account == null || idToken == null) {
            viewModel.postResult(LoginFailure(LoginProvider.Google))
            return
        }
        val activity = fragment.requireActivity()
        viewModel.viewModelScope.launch {
            googleSignInCoroutine(GoogleToken(idToken), account, viewModel, activity)
        }
    }
}
