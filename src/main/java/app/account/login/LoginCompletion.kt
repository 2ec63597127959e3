package account.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The end of a token login, handed the user-data sync's outcome (true when it went through):
 * LoginFlowSuspendLambda's first kind stores the account and reports SuccessWithWay, or logs out.
 */
class LoginCompletion(
    private val viewModel: LoginViewModel,
    private val sessionToken: String,
    private val loginToken: String,
    private val loginType: Int,
    private val userId: String,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val synced = p1 as Boolean
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            LoginFlowSuspendLambda(synced, sessionToken, loginToken, loginType, userId, viewModel).invoke(this)
        }
        return Unit
    }
}
