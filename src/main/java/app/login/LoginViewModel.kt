/*
 * Drives Facebook and Google sign-in from a fragment and publishes each outcome through the
 * loginStatus LiveData. registerLoginLauncher comes first: it registers the activity-result
 * launcher that loginWithGoogle fires and, when Facebook is enabled, creates the callbackManager
 * that onActivityResult and onCleared use. Both login entry points set loginStatus to
 * LoadingState.Instance and the account status to Logging, and they ignore repeat calls while
 * loading. Results arrive through postResult or, for a finished Facebook sign-in, through
 * completeFacebookLogin. onCleared resets a pending Logging status and unregisters the Facebook
 * callback.
 */
package app.login

import account.AccountManager
import account.LoginState
import account.login.CallbackMapper
import account.login.LoginProvider
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mainthread.MainThreadHelper
import app.window.Callback2
import app.account2.AccountKeys.ACCOUNT
import app.billing2.UserDataStore
import app.config3.TagLogger
import user.account.ProviderToken
import user.account.UserInfo
import com.facebook.CallbackManager
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class LoginViewModel : ViewModel() {
    /**
     * Created only by registerLoginLauncher when Facebook is enabled; it stays null otherwise.
     */
    var callbackManager: CallbackManager? = null
    /**
     * Holds the latest login outcome: it is set directly to LoadingState.Instance when a login
     * starts, and results are posted with postValue.
     */
    @JvmField
    val loginStatus = MutableLiveData<app.login.LoginState>()

    override fun onCleared() {
        // A login still Logging when the view model is cleared is reset to NotLogin, so the
        // account status does not stay in Logging with no screen left to finish it.
        if (AccountManager.loginStatus.value == LoginState.Logging) {
            AccountManager.setLoginStatus(LoginState.NotLogin)
        }
        if (AccountManager.apiConfig.isFacebookEnabled()) {
            LoginManager.getInstance()
            // With Facebook enabled but registerLoginLauncher never called, clearing throws
            // FacebookException instead of unregistering.
            if (callbackManager == null) {
                throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
            } else {
                (callbackManager as CallbackManagerImpl).unregisterCallback(
                    CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                )
            }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun deliverResult(owner: LoginViewModel, function: Function1<*, Any?>) {
            // The function is cast to (Any?) -> Any?, wrapped in CallbackMapper with 0, and
            // invoked with whatever syncAll passes to the lambda.
            UserDataStore.syncAll(
                { CallbackMapper(function as (Any?) -> Any?, 0)(it) },
                true
            )
        }
    }

    /**
     * Registers the launcher used for the Google sign-in intent and, when Facebook
     * login is enabled, the Facebook login callback.
     * @param fragment the hosting fragment
     * @return a launcher for [ActivityResultContracts.StartActivityForResult]
     */
    fun registerLoginLauncher(fragment: Fragment): ActivityResultLauncher<Intent> {
        // AndroidX requires this registration before the fragment is started, so this method
        // belongs in the fragment's setup; Callback2 receives the Google sign-in result.
        val launch = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            (Callback2(this, fragment)),
        )

        // The null check stops repeated calls from registering a second Facebook callback.
        if (AccountManager.apiConfig.isFacebookEnabled() && callbackManager == null) {
            callbackManager = CallbackManager.Factory.create()
            LoginManager.getInstance()
                .registerCallback(callbackManager, FacebookLoginCallback(this))
        }

        return launch
    }

    /**
     * Starts the Facebook login when Facebook login is enabled and the Facebook
     * app (or Facebook Lite) is installed.
     */
    fun loginWithFacebook(fragment: Fragment) {
        // A second tap while a login is loading returns without starting another one.
        val hasLoading = loginStatus.value == LoadingState.Instance
        if (hasLoading) {
            return
        } else {
            loginStatus.value = LoadingState.Instance
            AccountManager.setLoginStatus(LoginState.Logging)
        }

        if (AccountManager.apiConfig.isFacebookEnabled()) {
            // A null fragment context counts as not installed.
            if (fragment.context?.hasInstalledFacebook() == true) {
                LoginManager.getInstance()
                    .logInWithReadPermissions(fragment, listOf("public_profile", "email"))
            } else {
                postResult(
                    AppNotInstall(
                        LoginProvider.Facebook,
                        "Facebook not installed"
                    )
                )
            }
        } else {
            MainThreadHelper.getMainHandler()
            postResult(
                AppNotInstall(
                    LoginProvider.Facebook,
                    "Facebook login not enabled"
                )
            )
        }
    }

    /**
     * Starts the Google sign-in through [launcher], requesting an id token for the
     * configured web client id and the user's e-mail.
     *
     * @param activity
     * @param launcher
     */
    fun loginWithGoogle(activity: FragmentActivity?, launcher: ActivityResultLauncher<Intent>?) {
        if (activity == null) {
            return
        }

        // The return inside also leaves loginWithGoogle itself before the loading state is set, so
        // an empty client id changes no status and posts no result.
        val webClientId = AccountManager.apiConfig.getGoogleClientId()
            .also { clientId ->
                if (clientId.isEmpty()) {
                    if (TagLogger.enabled) {
                        ACCOUNT.debug(
                            "Missing web server client id, "
                        )
                    }

                    return
                }
            }

        val hasLoading = loginStatus.value == LoadingState.Instance
        if (hasLoading) {
            return
        } else {
            loginStatus.value = LoadingState.Instance
            AccountManager.setLoginStatus(LoginState.Logging)
        }

        val googleApi = GoogleApiAvailability.getInstance()
        // Any Play services status other than SUCCESS posts AppNotInstall, which also logs the
        // account out and replaces the loading state.
        if (googleApi.isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS) {
            if (TagLogger.enabled) {
                ACCOUNT.debug("Missing required dependency")
            }

            postResult(
                AppNotInstall(
                    LoginProvider.Google,
                    "Google play service not available"
                )
            )
            return
        }

        // requestIdToken with the web client id makes the signed-in account carry an id token, and
        // requestEmail adds the e-mail address.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(webClientId)
            .requestEmail()
            .build()

        val googleSignInClient = GoogleSignIn.getClient(activity, options)
        val intent = googleSignInClient.signInIntent
        // With a null launcher, loginStatus stays at LoadingState.Instance, so later login calls
        // return at the loading guard.
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            if (TagLogger.enabled) {
                ACCOUNT.debug("ActivityResultLauncher is null")
            }
        }
    }

    /**
     * Forwards an activity result to the Facebook callback manager, if one is registered.
     *
     * @param requestCode the request code the activity was started with
     * @param resultCode the result code the activity has returned
     * @param data returned Intent
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Nothing happens when no callbackManager was created.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The end of a Facebook sign-in, once the user-data sync has answered (synced): FacebookLoginAction
     * stores the account and posts LoginSuccess, or logs out and posts LoginFailure.
     */
    suspend fun completeFacebookLogin(
        synced: Boolean,
        providerUid: String,
        providerToken: ProviderToken,
        sessionToken: String,
        userInfo: UserInfo,
        profile: SessionData?,
    ) {
        // Builds the action with a null final argument and runs its body directly once through
        // invokeSuspend.
        FacebookLoginAction(synced, providerUid, providerToken, sessionToken, this, userInfo, profile, null)
            .invokeSuspend(Unit)
    }

    fun postResult(state: LoginProviderState) {
        // The account is logged out before the state is posted; postValue can be called from any
        // thread, and when several posts arrive quickly, observers on the main thread receive only
        // the last.
        AccountManager.logout()
        loginStatus.postValue(state)
    }
}
