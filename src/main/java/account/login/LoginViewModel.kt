package account.login

import account.AccountManager
import account.LoginState
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountFailureG
import app.account.AccountFailureH
import app.account.AccountStateC
import app.account.AccountStateD
import app.account.AdditionalWorkCancelled
import app.account.AdditionalWorkFailed
import app.account.CodeSent
import app.account.ErrorEvent
import app.account.FetchError
import app.account.NetworkUnavailable
import app.account.ResendInProgress
import app.account.ResendResult
import app.account.ErrorKind
import app.account.LoginTokenInvalid
import app.account.TextErrorA
import app.account.TextErrorB
import app.account.TextErrorC
import app.account.TextErrorD
import app.account.TextErrorE
import app.account.TokenStateE
import app.account.TokenStateF
import app.account.UnknownAccountError
import app.billing2.UserDataStore
import app.coroutine4.EventLiveData
import app.db.query.MultiLambda
import app.mainthread.MainThreadHelper
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import user.account.ErrorInfo
import user.account.LoginResponse
import user.account.UserInfo
import user.account.UserProfile
import java.util.Locale
import life.enerjoy.justfit.R
import state.ResetFailed
import state.ResetLoading
import state.SendCodeFailed
import state.SendCodeLoading
import state.VerifyFailed

class LoginViewModel : ViewModel() {
    @JvmField
    val loginResult: EventLiveData<Any?> = EventLiveData<Any?>(3)
    @JvmField
    val codeResult: EventLiveData<Any?> = EventLiveData<Any?>(3)
    val resendResult: EventLiveData<Any?> = EventLiveData<Any?>(3)
    @JvmField
    val verifyResult: EventLiveData<Any?> = EventLiveData<Any?>(3)
    @JvmField
    val signupResult: EventLiveData<Any?> = EventLiveData<Any?>(3)
    private val extraResult = EventLiveData<Any?>(3)
    val networkEvents = EventLiveData<Any?>(3)
    val errorMessage: EventLiveData<Any?> = EventLiveData<Any?>(3)
    private val emailState = MutableStateFlow("")
    val email: StateFlow<String> = emailState.asStateFlow()
    private val extraState = MutableStateFlow("")
    private var loginJob: Job? = null
    private var emailCheckJob: Job? = null
    val codeState = MutableStateFlow("")
    val code: StateFlow<String> = codeState.asStateFlow()

    /**
     * The guide's login pages (AuthScreens) read the requests as states, null while idle: the sign-in code request
     * (networkEvents: sendCode here) as SendCodeLoading/SendCodeFailed, the forgot-password mail (resendResult:
     * ResetPasswordHandler) as ResetLoading/ResetFailed, a failed code login (codeResult) as VerifyFailed, and a
     * server's error text (errorMessage's FetchError) as a toast.
     */
    val toastMessage = MutableStateFlow<String?>(null)
    val sendCodeState = MutableStateFlow<Any?>(null)
    val verifyState = MutableStateFlow<Any?>(null)
    val resetState = MutableStateFlow<Any?>(null)
    private val requestObserver = Observer<Any?> { state ->
        val context = MainThreadHelper.getMainContext()
        val failure = when (state) {
            null, CodeSent, ResendInProgress -> null
            NetworkUnavailable -> context.getString(R.string.network_error)
            else -> context.getString(R.string.auth_screens_send_failed_text)
        }
        resetState.value = if (state == ResendInProgress) ResetLoading else failure?.let { ResetFailed(it) }
    }
    // A code was sent when the answer succeeded or names the resend wait (the pages open their code step on it).
    private val codeRequestObserver = Observer<Any?> { state ->
        val context = MainThreadHelper.getMainContext()
        sendCodeState.value = when {
            state == TokenStateE.instance -> SendCodeLoading
            state == TokenStateF.instance -> SendCodeFailed(context.getString(R.string.network_error))
            state is ResendResult && !state.isSuccess && !state.hasNextAvailableAt ->
                SendCodeFailed(context.getString(R.string.auth_screens_send_failed_text))
            else -> null
        }
    }
    // The code page shows its own error text for a VerifyFailed, so it carries none.
    private val codeObserver = Observer<Any?> { verifyState.value = if (it is ErrorEvent) VerifyFailed("") else null }
    private val errorObserver = Observer<Any?> { if (it is FetchError) toastMessage.value = it.message }

    init {
        resendResult.observeForever(requestObserver)
        networkEvents.observeForever(codeRequestObserver)
        codeResult.observeForever(codeObserver)
        errorMessage.observeForever(errorObserver)
    }

    /**
     * Requests a sign-in code for [email]: the e-mail check (verifyNetwork, EmailCheckSuspendLambda kind 0) asks the
     * server to mail one, and its answer with the resend wait comes to networkEvents (kind 1 is the forgot-password
     * mail, which ResetPasswordHandler sends).
     */
    fun sendCode(email: String) {
        setEmail(email)
        verifyNetwork()
    }

    /**
     * The e-mail pages' submit states (app.compose.LambdaDispatcher2 kinds 0/1): [requestState] is auth.Requesting while
     * a sign-in or sign-up request runs (auth.NoNetwork when none could start), [signInState] auth.SigningIn /
     * SignInNoNetwork and [signUpState] auth.SigningUp; each goes back to null when its request has ended.
     */
    val requestState = MutableLiveData<Any?>(null)
    val signInState = MutableLiveData<Any?>(null)
    val signUpState = MutableLiveData<Any?>(null)

    /**
     * The e-mail step's continue (LambdaDispatcher2 kinds 0/1 while the page has no code step yet): the form still
     * lacks its code, so a code is requested for the entered address (its answer opens the code step).
     */
    fun onFormIncomplete() = sendCode(email.value)

    /** The sign-in page's e-mail sign-in (SignInActionHandler 1, the code step's resend): a code for the entered address. */
    fun signInWithEmail() = sendCode(email.value)

    /** The sign-in page's code login (LambdaDispatcher2 kind 0): its answer comes to loginResult. */
    suspend fun signIn() {
        try {
            LoginSubmitLambda(0, this).invoke()
        } finally {
            requestState.postValue(null)
            signInState.postValue(null)
        }
    }

    /** The sign-up page's code login (LambdaDispatcher2 kind 1): its answer comes to codeResult. */
    suspend fun signUp() {
        try {
            LoginSubmitLambda(1, this).invoke()
        } finally {
            requestState.postValue(null)
            signUpState.postValue(null)
        }
    }

    /** When the last resend wait began (SystemClock.elapsedRealtime), 0 before the first. */
    var countdownStartedAt = 0L
        private set

    /**
     * The sign-in page's code step opened with a resend wait (SignInEventHandler kind 1): the wait counts from now,
     * and the code entry starts empty again, as the sign-up page's refresh does.
     */
    fun startCountdown() {
        countdownStartedAt = android.os.SystemClock.elapsedRealtime()
        clearCode()
    }

    /** The logout's progress under the settings pages' name: LogoutResultCallback kind 1 reports it to verifyResult. */
    val logoutState: EventLiveData<Any?> get() = verifyResult

    /** The account deletion's progress under the settings pages' name: LogoutResultCallback kind 0 reports it to signupResult. */
    val deleteAccountState: EventLiveData<Any?> get() = signupResult

    /** The token login of this model (the auto-login's form of the companion's startLogin). */
    fun startLogin(loginToken: String, loginParamInterceptor: Function1<Any?, Any?>) =
        startLogin(this, loginToken, loginParamInterceptor)

    companion object {
        // Gson returns null for empty input. The !! turns that into an exception, so "" yields
        // LoginResponse(ErrorInfo(0)) just like malformed JSON.
        fun parseResponse(json: String): LoginResponse {
            return try {
                Gson().fromJson(json, LoginResponse::class.java)!!
            } catch (e: Exception) {
                LoginResponse(ErrorInfo())
            }
        }

        fun normalizedEmail(vm: LoginViewModel): String {
            return vm.emailState.value.trim().lowercase(Locale.ROOT)
        }

        suspend fun finishLogin(
            vm: LoginViewModel,
            userInfo: UserInfo,
            extraParams: JSONObject
        ) {
            val result = vm.loginResult
            val userId = userInfo.uid
            val token = userInfo.session.sessionToken
            // Login status and session verification are set before enqueue. The failure branches
            // below undo this through onLoginFailed.
            account.AccountManager.setLoginStatus(account.LoginState.TokenValid)
            account.AccountManager.saveAccount(5, userId, userId, token)
            val apiConfig = account.AccountManager.apiConfig;
            val provider = LoginProvider.Web;
            val verifyResult = apiConfig.loadUserProfile(userInfo.isNewUser, extraParams)
            // Branching is on the ordinal, so reordering the result enum changes behaviour.
            // Ordinals other than 0–2 throw.
            when (verifyResult.ordinal) {
                0 -> syncAfterLogin(
                    MultiLambda(
                        vm,
                        userId,
                        token,
                        userInfo,
                        2
                    ), true
                )

                1 -> {
                    account.AccountManager.logout()
                    result.postValue(AdditionalWorkFailed())
                }

                2 -> {
                    account.AccountManager.logout()
                    result.postValue(AdditionalWorkCancelled())
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        suspend fun finishSessionLogin(
            vm: LoginViewModel,
            sessionUser: UserProfile,
            extraParams: JSONObject
        ) {
            val result = vm.codeResult
            val userId = sessionUser.uid
            val token = sessionUser.session.sessionToken
            account.AccountManager.setLoginStatus(account.LoginState.TokenValid)
            account.AccountManager.saveAccount(5, userId, userId, token)
            val apiConfig = account.AccountManager.apiConfig;
            val provider = LoginProvider.Web;
            val verifyResult = apiConfig.loadUserProfile(sessionUser.isNewUser, extraParams)
            when (verifyResult.ordinal) {
                0 -> syncAfterLogin(
                    MultiLambda(vm, userId, token, sessionUser, 1),
                    true
                )

                1 -> {
                    account.AccountManager.logout()
                    result.postValue(AccountFailureH())
                }

                2 -> {
                    account.AccountManager.logout()
                    result.postValue(AccountFailureG())
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Any code not listed, including a blank one, maps to UnknownAccountError.
        fun mapLoginError(code: String): ErrorKind {
            return when (code) {
                "login_token_invalid" -> LoginTokenInvalid()
                "login_token_not_found" -> TextErrorD("login_token_not_found")
                "login_token_exhausted" -> TextErrorE("login_token_exhausted")
                else -> UnknownAccountError()
            }
        }

        fun mapCodeError(code: String): ErrorKind {
            return when (code) {
                "account.code_out_of_date" -> TextErrorC("account.code_out_of_date")
                "account.code_invalid" -> TextErrorB("account.code_invalid")
                "account.code_empty" -> TextErrorA("account.code_empty")
                else -> UnknownAccountError()
            }
        }

        fun startLogin(vm: LoginViewModel, loginToken: String, loginParamInterceptor: Function1<Any?, Any?>) {
            val result = vm.loginResult
            // While AccountStateC is the current value a login is treated as running, and repeated
            // calls do nothing.
            if (result.getValue() == AccountStateC.instance || vm.loginJob?.isActive == true) {
                return
            }
            // A blank token fails at once, before any connectivity check or coroutine.
            if (loginToken.isBlank()) {
                result.postValue(LoginTokenInvalid())
                return
            }
            val app = MainThreadHelper.getMainContext()
            val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // An exception from the connectivity query counts as no network and results in
            // AccountStateD.
            val active = try {
                cm.getActiveNetworkInfo()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (active == null || !active.isAvailable()) {
                result.postValue(AccountStateD.instance)
                return
            }
            // AccountStateC is posted before the coroutine launches, which is the state the guard
            // at the top checks for.
            result.postValue(AccountStateC.instance)
            account.AccountManager.setLoginStatus(LoginState.Logging)
            vm.loginJob = vm.viewModelScope.launch(block = TokenLoginSuspendLambda(loginToken, { loginParamInterceptor(it) }, vm))
        }

        /** Logout: the user data is synced first, then [block] (LogoutResultCallback) gets the sync's success and clears the account. */
        fun logout(block: (Any?) -> Any?, enqueue: Boolean) = syncAfterLogin(block, enqueue)

        fun syncAfterLogin(block: (Any?) -> Any?, enqueue: Boolean) {
            account.AccountManager.apiConfig
            val onFinish = CallbackMapper(block, 0)
            UserDataStore.syncAll({ onFinish(it) }, enqueue)
        }
    }

    fun verifyNetwork() {
        // Same guard as startLogin: while TokenStateE is current, no second email check is
        // launched.
        if (networkEvents.getValue() == TokenStateE.instance || emailCheckJob?.isActive == true) return
        val app = MainThreadHelper.getMainContext()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val active = try {
            cm.getActiveNetworkInfo()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (active == null || !active.isAvailable()) {
            networkEvents.postValue(TokenStateF.instance)
            return
        }
        networkEvents.postValue(TokenStateE.instance)
        emailCheckJob = viewModelScope.launch(block = EmailCheckSuspendLambda(this, 0))
    }

    /**
     * If the model is cleared mid-login, the status falls back to NotLogin. Prefs are wiped and
     * loggedIn set false only when no user session is stored (length zero).
     */
    override fun onCleared() {
        resendResult.removeObserver(requestObserver)
        networkEvents.removeObserver(codeRequestObserver)
        codeResult.removeObserver(codeObserver)
        errorMessage.removeObserver(errorObserver)
        if (AccountManager.loginStatus.getValue() === LoginState.Logging) {
            AccountManager.setLoginStatus(LoginState.NotLogin)
            val token = AccountManager.sessionToken.length
            if (token == 0) {
                AccountManager.getPrefs().clearAll()
                AccountManager.loggedIn.postValue(false)
            }
        }
    }
    /**
     * Clearing the code also clears any error shown for it.
     */
    fun clearCode() {
        codeState.value = ""
        errorMessage.postValue(null)
    }
    /**
     * The sign-up page's reset of its code step (SignUpFragment.clearErrorAndRefresh, SignUpEventHandler 1 when the
     * code step opens): the code entry starts empty again.
     */
    fun refresh() = clearCode()

    /**
     * For example, a pasted "12 34 56" is stored as "1234".
     */
    fun setCode(code: String) {
        // Keeps only digits, at most four of them
        val filtered = code.filter { it.isDigit() }.take(4)
        // A new code ends the last one's failure (VerifyFailed keeps the code page's submit disabled).
        if (filtered != codeState.value) verifyState.value = null
        codeState.value = filtered
    }
    fun setEmail(email: String) {
        emailState.value = email
    }

}
