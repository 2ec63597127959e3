package app.db.query

import account.login.EmailLoginCoroutine
import account.login.LoginViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The end of an e-mail login, handed the user-data sync's outcome (true when it went through):
 * kind 2 reports to loginResult with the UserInfo, kind 1 to codeResult with the UserProfile.
 * EmailLoginCoroutine stores the account or logs out, on the main thread, as the results are
 * LiveData values that it sets.
 */
class MultiLambda(
    private val viewModel: LoginViewModel,
    private val userId: String,
    private val token: String,
    private val request: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val synced = p1 as Boolean
        val coroutineKind = if (kind == 2) 0 else 1
        val block = EmailLoginCoroutine(synced, userId, token, viewModel, request, null, coroutineKind)
        viewModel.viewModelScope.launch(Dispatchers.Main, block = block as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
