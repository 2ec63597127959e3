/*
 * Handles the delete-account dialog's actions. Kind 0 calls c0 on the dialog with two false flags,
 * and any other kind starts account deactivation. Deactivation marks the view model's state as in
 * progress and then takes one of two paths. With no session token it reports failure at once, and
 * otherwise it calls the deactivate endpoint. In both cases the outcome ends up in the same
 * LogoutResultCallback.
 */
package app.settings2

import account.login.LoginViewModel
import account.login.LogoutResultCallback
import account.login.MultiActionFunction
import V2.n
import androidx.lifecycle.d
import androidx.lifecycle.k
import api.user.UserApi
import account.AccountManager
import app.network.NetworkConfig
import app.account.AccountStateB
import app.util.enqueueHttpCall
import life.enerjoy.justfit.module.settings.DeleteAccountDialog
import network.HttpResultCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Function0 for [DeleteAccountDialog] whose action is selected by [kind].
 */
class DeleteAccountAction(
    val dialog: DeleteAccountDialog,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                DeleteAccountDialog.DEFAULT_STATE
                dialog.c0(false, false)
            }
            else -> {
                // The id is recorded only when none is set yet, so a retry keeps the id captured
                // on the first attempt.
                if (dialog.deletingAccountId == null) {
                    dialog.deletingAccountId = AccountManager.uid
                }
                val loginViewModel = dialog.viewModel
                val activity = dialog.n()
                val deleteAccountState = loginViewModel.deleteAccountState
                // Skip when a request is already running
                if (deleteAccountState.d() != AccountStateB.instance) {
                    // Setting the in-progress marker before any work means a second press while a
                    // request is still running is ignored.
                    deleteAccountState.k(AccountStateB.instance)
                    val sessionToken = AccountManager.effectiveSessionToken
                    val statusChangeCallback = LogoutResultCallback(loginViewModel, activity, 0)
                    // With an empty token no request is made, and the callback is given false
                    // directly.
                    if (sessionToken.length == 0) {
                        statusChangeCallback.invoke(false)
                    } else {
                        // A new Retrofit instance is built for each request, using the shared HTTP
                        // client and the base URL of the account API config.
                        val retrofit = Retrofit.Builder().client(NetworkConfig.client)
                            .baseUrl(AccountManager.apiConfig.getBaseUrl())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(HttpResultCallAdapterFactory())
                            .build()
                        val userApi = retrofit.create(UserApi::class.java)
                        val deactivateCall = userApi.deactivate()
                        // The network result reaches statusChangeCallback through a
                        // MultiActionFunction wrapper rather than directly.
                        enqueueHttpCall(
                            deactivateCall,
                            MultiActionFunction(statusChangeCallback, 1),
                        )
                    }
                }
            }
        }
    }
}
