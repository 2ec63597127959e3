/*
 * Holds the app's account state as a singleton: the signed-in user id, account type and session
 * token, a separate anonymous id and token, and login state published through LiveData and a
 * StateFlow. ensureSession gets an anonymous session by passing its continuation to LoginCoroutine
 * on an IO scope. LoginCoroutine stores the result through setAnonymousSession. saveAccount and
 * logout write the signed-in fields and set loggedIn with setValue, so they must run on the main
 * thread. Writing the stored fields does not move loginStatus or accountLoginStatus; only
 * setLoginStatus does.
 */
package account

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import api.user.UserApi
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import app.ui2.ComposeUtils2.resumeSafely
import defaults.DefaultLoginService
import app.preferences.createIntParam
import app.preferences.createStringParam
import app.coroutine4.EventLiveData
import headers.DeviceHeaders
import headers.SessionTokenHeaders
import http.enqueueHttpCall
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.config3.LoggingInterceptor
import app.config3.TagLogger
import app.account2.AccountKeys
import login.HandlerHolder
import network.ErrorHandlingInterceptor
import network.HttpResultCallAdapterFactory
import okhttp3.OkHttpClient
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import accountlogin.LoginConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.billing2.UserDataStore

object AccountManager : PrefsHolder {
    /**
     * When this is left null, apiConfig falls back to the built-in service. validateSession and
     * clearExpressLogin read apiConfig on each call, so a later assignment takes effect on their
     * next run.
     */
    var loginConfig: LoginConfig? = null

    // Built-in configuration is used whenever no other one has been set
    val apiConfig: LoginConfig
        get() = loginConfig ?: DefaultLoginService(29)

    /**
     * Opened on the first read of prefs, which also answers PrefsHolder.getPrefs. LoginCoroutine
     * reads and writes the segment id here.
     */
    private val clientLazy: Lazy<SharedPrefs> = lazy { SharedPrefs.get("account_manager") }
    val prefs: SharedPrefs
        @JvmName("prefsValue") get() = clientLazy.value

    override fun getPrefs(): SharedPrefs = prefs

    /**
     * An empty string for the ids and tokens, and -1 for accountType, mean unset. The setters are
     * private, so only saveAccount and setAnonymousSession change these values.
     */
    var uid: String by createStringParam("userId", "")
        private set
    private var thirdPartyId: String by createStringParam("thirdPartyId", "")
    var accountType: Int by createIntParam("accountType", -1)
        private set
    var sessionToken: String by createStringParam("sessionToken", "")
        private set
    private var anonymousUID: String by createStringParam("anonymousUserId", "")
    var anonymitySessionToken: String by createStringParam("anonymitySessionToken", "")
        private set
    val requestLimiter = EventLiveData<Any?>(2)

    @JvmField
    val loggedIn = MutableLiveData(effectiveSessionToken.length > 0)
    @JvmField
    val loggedInAlias = loggedIn


    /**
     * When nobody is signed in this returns the literal kAccountAnonymousID, not anonymousUID.
     * onLogin reads user data under that same literal.
     */
    val anonymousId: String
        get() = if (uid.isNotEmpty()) uid else "kAccountAnonymousID"

    /**
     * Prefers the signed-in token. An empty sessionToken with anonymitySessionToken set yields the
     * anonymous token, and ensureSession checks exactly this value.
     */
    val effectiveSessionToken: String
        get() = sessionToken.ifEmpty { anonymitySessionToken }
    val userIdOrAnonymousId: String
        get() = uid.ifEmpty { anonymousUID }

    /**
     * A replaceable supplier of the id that LoginCoroutine sends. With ANONYMOUS_ID_ENABLED set,
     * it uses the original Android ID unless that is empty, in which case it uses the RSA device
     * id. Otherwise it uses the configured ANONYMOUS_ID, which defaults to the RSA device id.
     */
    var idProvider: suspend () -> String? = {
        if (WorkoutProvenance.getInstance().getPrefs().getBoolean("ANONYMOUS_ID_ENABLED", false)) {
            val originalAndroidID = UtilRegistry().getOriginalAndroidID()
            if (TextUtils.isEmpty(originalAndroidID)) BytePower.getSObjectHandler().getPhoneInfo().getRsaDeviceId() else originalAndroidID
        } else {
            AppConfig.getUnderlying().getString(
                ConfigProperties.ANONYMOUS_ID,
                BytePower.getSObjectHandler().getPhoneInfo().getRsaDeviceId()
            )
        }
    }
    val isLoggedIn: Boolean
        get() {
            if (TagLogger.enabled) {
                AccountKeys.ACCOUNT
                uid
                sessionToken
                accountType
            }
            // All three fields must be set. For example, after logout uid is empty, so this gives
            // false even if an anonymous token remains.
            return uid.isNotEmpty() && sessionToken.isNotEmpty() && accountType != -1
        }

    /**
     * Computed once, when the object is created, from the stored fields. After that it changes
     * only through setLoginStatus.
     */
    val loginStatus = MutableLiveData(if (isLoggedIn) LoginState.Login else LoginState.NotLogin)
    /** The same login state under the name the merged UI lambdas read (app.ui.callbacks.SwitchingFunction1). */
    val loginState get() = loginStatus
    /** The login state as a StateFlow (the achievement share screen collects it in composition); setLoginStatus sets both. */
    val accountLoginStatus = kotlinx.coroutines.flow.MutableStateFlow(if (isLoggedIn) LoginState.Login else LoginState.NotLogin)

    /**
     * Runs LoginCoroutine off the main thread, in a scope that is not tied to any caller's
     * lifecycle.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @JvmStatic
    fun signOutGoogle(activity: Activity?) {
        // A null activity, or no earlier Google sign-in, makes this call do nothing.
        if (activity != null) {
            val signInAccount = GoogleSignIn.getLastSignedInAccount(activity)
            if (signInAccount != null) {
                val options = GoogleSignInOptions.DEFAULT_SIGN_IN
                val decorViewClient = GoogleSignIn.getClient(activity, options)
                decorViewClient.signOut()
            }
        }
    }

    /**
     * Resumes true at once if any session token exists. Otherwise LoginCoroutine resumes the
     * continuation: true on a successful response, false on a server error or exception.
     */
    suspend fun ensureSession(): Boolean =
        suspendCancellableCoroutine { continuation ->
            if (TagLogger.enabled) {
                AccountKeys.ACCOUNT
            }
            if (effectiveSessionToken.isNotEmpty()) {
                if (TagLogger.enabled) {
                    AccountKeys.ACCOUNT
                }
                resumeSafely(continuation, true)
                return@suspendCancellableCoroutine
            }

            scope.launch {
                LoginCoroutine(continuation)
            }
        }

    fun validateSession(token: String, result: (HandlerHolder) -> Unit) {
        // A fully signed-in user gets UNKNOWN without any network call. Only a caller who is not
        // signed in and passes a non-empty token reaches the server.
        if (isLoggedIn) {
            result.invoke(HandlerHolder.UNKNOWN)
            return
        }
        // CallbackMapper kind 9 hands the status on as it is.
        val sCallback = result
        if (TextUtils.isEmpty(token)) {
            sCallback.invoke(HandlerHolder.INVALID)
            return
        }
        // Each call builds a fresh client. It sends the given token through SessionTokenHeaders,
        // not the stored one, and uses a 10 second connect timeout.
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(ErrorHandlingInterceptor())
        clientBuilder.addInterceptor(LoggingInterceptor)
        clientBuilder.addInterceptor(SessionTokenHeaders(token))
        clientBuilder.addInterceptor(DeviceHeaders())
        clientBuilder.connectTimeout(10L, java.util.concurrent.TimeUnit.SECONDS)
        val retrofitClient = clientBuilder.build()
        val retrofit = Retrofit.Builder()
            .client(retrofitClient)
            .baseUrl(apiConfig.getServerUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(HttpResultCallAdapterFactory())
            .build()
        val userApi = retrofit.create(UserApi::class.java)
        // HandlerHolder.of maps the invitation endpoint's response, and the mapped status is
        // passed to result when the enqueued call completes.
        val builder = userApi.getInvitation()
        // MultiActionFunction kind 0's job: the answer's status goes to the callback.
        builder.enqueueHttpCall { sCallback(HandlerHolder.of(it)) }
    }

    @JvmStatic
    fun clearExpressLogin() {
        // Facebook logout runs only when the config is enabled and the current access token exists
        // and has not passed its expiry. In every other case nothing is done.
        if (apiConfig.isEnabled()) {
            val accessToken = AccessToken.getCurrentAccessToken()
            if (accessToken == null || Date().after(accessToken.expires)) {
                return
            }
            LoginManager.getInstance().logOut()
        }
    }

    /**
     * Writes through the delegated properties, token last, then sets loggedIn with setValue, so
     * callers must be on the main thread.
     */
    fun saveAccount(accountType: Int, userId: String, thirdPartyId: String, sessionToken: String) {
        if (TagLogger.enabled) {
            AccountKeys.ACCOUNT
        }
        this.thirdPartyId = thirdPartyId
        this.accountType = accountType
        this.uid = userId
        this.sessionToken = sessionToken
        loggedIn.value = effectiveSessionToken.isNotEmpty()
    }

    /**
     * Uses postValue because LoginCoroutine calls this from the IO scope. The signed-in fields are
     * left untouched.
     */
    fun setAnonymousSession(uid: String, token: String) {
        this.anonymousUID = uid
        this.anonymitySessionToken = token
        loggedIn.postValue(effectiveSessionToken.isNotEmpty())
    }

    fun logout() {
        // Resets the signed-in fields to their unset values but keeps the anonymous session, so
        // loggedIn can stay true after logout.
        saveAccount(-1, "", "", "")
        UserDataStore.clearAll(false)
        this.setLoginStatus(LoginState.NotLogin)
    }

    /**
     * The application's login observer calls this on LoginState.Login, before it clears the anonymous id's
     * data: each user-data module stored under the anonymous id moves to the signed-in account and is marked
     * for merging, then the user data syncs.
     */
    fun onLogin() {
        // Modules with no data under the anonymous literal are skipped. syncAll runs once after
        // the loop, even if no module moved.
        for (module in UserDataStore.listeners.primary) {
            val data = sync.UserInfoSync.loadUserData(module.title, "kAccountAnonymousID")
            if (data.isNotEmpty()) {
                UserDataStore.saveModule(module.title, data)
                UserDataStore.notifyModuleChanged(module.title)
            }
        }
        UserDataStore.syncAll({}, false)
    }

    /**
     * Synchronized stops concurrent callers from interleaving writes to the two holders. Setting
     * loginStatus.value still needs the main thread.
     */
    @Synchronized
    fun setLoginStatus(status: LoginState) {
        loginStatus.value = status
        accountLoginStatus.value = status
    }
}
