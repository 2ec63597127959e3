/*
 * Holds three separate coroutine bodies in one class. Each has its own constructor, which fixes
 * the kind and fills only the fields that kind reads. Kind 0 records a web login outcome in
 * AccountManager and posts the result to the view model. Kind 1 clears focus, hides the keyboard
 * and animates progress to 1 before calling onFinished. Kind 2 loads assets, waits for them and
 * reports LoadSuccess or LoadFailure through onResult. The shared flag means login success,
 * whether to animate, or whether to load inline, depending on the kind.
 */
package account.login

import androidx.fragment.app.FragmentActivity
import account.AccountManager
import app.account.AccountDataSyncFailed as LoginCancelled
import account.login.LoginProvider as LoginAction
import account.LoginState
import app.account.SuccessWithWay
import app.sync.SyncManager
import app.config3.TagLogger as Logger
import assets.AssetRepository
import assets.LoadFailure
import assets.LoadSuccess
import androidx.compose.ui.focus.FocusManager
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.platform.SoftwareKeyboardController
import animation.d_2
import animation.x_2
import animation.d
import e1.c
import ui.a
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.placement.InAppPlacement as b_2
import user.account.UserInfo
import user.account.UserSession
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Kind 0 finishes a web login, kind 1 dismisses input and runs the closing animation,
 * kind 2 loads the assets and reports whether any are available.
 */
class LoginFlowSuspendLambda : suspend (CoroutineScope) -> Unit {
    /**
     * Set only by a constructor and used to pick the branch in invoke. Each branch reads lateinit
     * fields that only its own constructor assigns; reading any other lateinit field would throw
     * UninitializedPropertyAccessException.
     */
    private val kind: Int
    private val flag: Boolean

    private lateinit var sessionToken: String
    private lateinit var loginToken: String
    private var loginType = 0
    private lateinit var userId: String
    private lateinit var viewModel: LoginViewModel

    private lateinit var focusManager: FocusManager
    /**
     * Nullable, so kind 1 skips hiding the keyboard when no controller was supplied.
     */
    private var keyboardController: SoftwareKeyboardController? = null
    private lateinit var progress: Animatable<*, *>
    private lateinit var onFinished: () -> Unit

    private lateinit var host: FragmentActivity
    private lateinit var source: b_2
    private lateinit var onResult: (Any?) -> Unit

    constructor(preload: Boolean, host: FragmentActivity, source: b_2, onResult: (Any?) -> Unit) {
        kind = 2
        flag = preload
        this.host = host
        this.source = source
        this.onResult = onResult
    }

    constructor(
        animate: Boolean,
        focusManager: FocusManager,
        keyboardController: SoftwareKeyboardController?,
        progress: Animatable<*, *>,
        onFinished: () -> Unit,
    ) {
        kind = 1
        flag = animate
        this.focusManager = focusManager
        this.keyboardController = keyboardController
        this.progress = progress
        this.onFinished = onFinished
    }

    constructor(
        success: Boolean,
        sessionToken: String,
        loginToken: String,
        loginType: Int,
        userId: String,
        viewModel: LoginViewModel,
    ) {
        kind = 0
        flag = success
        this.sessionToken = sessionToken
        this.loginToken = loginToken
        this.loginType = loginType
        this.userId = userId
        this.viewModel = viewModel
    }

    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0 -> {
                if (flag) {
                    // The status is set to Login and sync is reset before the account is saved.
                    // The view model then receives a SuccessWithWay tagged Web, carrying the user
                    // id and session token.
                    AccountManager.setLoginStatus(LoginState.Login)
                    SyncManager.reset(true)
                    AccountManager.saveAccount(loginType, userId, loginToken, sessionToken)
                    viewModel.loginResult.postValue(
                        SuccessWithWay(LoginAction.Web, UserInfo(uid = userId, session = UserSession(sessionToken)))
                    )
                } else {
                    // A failed web login clears the stored account and posts LoginCancelled.
                    AccountManager.logout()
                    viewModel.loginResult.postValue(LoginCancelled())
                }
            }
            1 -> {
                // When the flag is false nothing in this branch runs, and onFinished is never
                // called.
                if (flag) {
                    (focusManager as FocusManager).c(8, true, true)
                    val keyboard = keyboardController
                    if (keyboard != null) {
                        (keyboard as SoftwareKeyboardController).a()
                    }
                    val spec = d_2.p(312, 2, x_2.d)
                    // invoke suspends here until the animation call toward 1.0 returns or resumes,
                    // so onFinished runs only after it.
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        (progress as Animatable<Float, *>).d(1.0f, spec, continuation, 12)
                    }
                    onFinished()
                }
            }
            else -> {
                // With the flag set, the load runs inside this coroutine. Otherwise it is launched
                // as a child of the given scope, and awaitLoaded below waits for it in both cases.
                if (flag) {
                    AssetRepository.load(host, source)
                } else {
                    p1.launch { AssetRepository.load(host, source) }
                }
                AssetRepository.awaitLoaded()
                if (Logger.enabled) {
                    AssetRepository.hasAssets()
                }
                // Empty assets are reported as a LoadFailure with the message asset empty, not as
                // an exception.
                if (AssetRepository.hasAssets()) {
                    onResult(LoadSuccess)
                } else {
                    onResult(LoadFailure("asset empty"))
                }
            }
        }
    }
}
