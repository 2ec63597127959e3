package app.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import user.account.ProviderToken
import user.account.UserInfo

/**
 * Continues a Facebook login in the view model's scope once it is known whether the
 * user is new.
 */
class LoginScreenLambda(
    private val viewModel: LoginViewModel,
    private val providerUid: String,
    private val providerTokenData: ProviderToken,
    private val sessionToken: String,
    private val userInfo: UserInfo,
    private val profile: SessionData?
) : Function1<Boolean, Unit> {

    override fun invoke(isNewUser: Boolean) {
        // completeFacebookLogin runs in a coroutine tied to the view model's scope, so it is
        // cancelled if the view model is cleared first.
        viewModel.viewModelScope.launch {
            viewModel.completeFacebookLogin(
                isNewUser,
                providerUid,
                providerTokenData,
                sessionToken,
                userInfo,
                profile
            )
        }
    }
}
