package app.db.query

import account.login.EmailLoginCoroutine
import account.login.LoginViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.SuccessResult

/**
 * The end of an e-mail login, handed the user-data sync's outcome (true when it went through):
 * kind 2 reports to loginResult with the UserInfo, kind 1 to codeResult with the UserProfile.
 * EmailLoginCoroutine stores the account or logs out, on the main thread, as the results are
 * LiveData values that it sets. Kind 5 is ContentStorage.saveContent's answer: the first argument
 * (its completion) gets whether the content was stored.
 */
class MultiLambda(
    private val viewModel: Any,
    private val userId: String,
    private val token: String,
    private val request: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        if (kind == 5) {
            (viewModel as (Boolean) -> Unit)(p1 is SuccessResult)
            return Unit
        }
        val synced = p1 as Boolean
        val coroutineKind = if (kind == 2) 0 else 1
        val viewModel = viewModel as LoginViewModel
        val block = EmailLoginCoroutine(synced, userId, token, viewModel, request, null, coroutineKind)
        viewModel.viewModelScope.launch(Dispatchers.Main, block = block as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
