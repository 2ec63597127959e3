/*
 * Turns LiveData notifications into repository refreshes or login follow-up, depending on the type
 * fixed at construction. Module-name events reload statistics, the completed count or streak days
 * on one of two training repositories. Account-state events finish a OneLink auto-login through
 * AutoLoginManager or OneLinkAutoLogin. When no auto-login is running, a settled state clears the
 * shared pending deep link under the parser's lock and then lets the launch continue.
 */
package app.achievement

import app.account.AccountStateD
import app.account.AccountState
import app.account.SuccessWithWay
import app.account.ErrorKind
import app.account.TextErrorE
import app.account.LoginTokenInvalid
import app.account.TextErrorA
import app.deeplink.DeepLinkParser2
import app.deeplink.lock
import app.deeplink.pendingLink
import app.deeplink.DeepLinkParser3
import app.deeplink.DeepLinkHandler2
import app.deeplink.AutoLoginManager
import app.deeplink.LinkMode
import app.deeplink.OneLinkAutoLogin
import app.guide4.AppLogger
import app.config3.TagLogger
import app.util.Logger2
import app.workout3.TrainingStreakRepository
import app.workout3.RoomTrainingRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import life.enerjoy.justfit.R

/**
 * type picks the handling. 0 handles WsLocalDataSource module names and 1 handles
 * RoomTrainingRepository module names. 2 handles account states for AutoLoginManager, and any
 * other value handles them for OneLinkAutoLogin. value must be a String for 0 and 1 and an
 * AccountState otherwise (AccountStateD, no network, is reported as a timeout), or the cast throws ClassCastException.
 */
class ModuleEventObserver(private val type: Int) : Observer<Any?> {
    /**
     * The branch depends only on type, not on the runtime class of value, so the cast in each
     * branch decides what a wrong payload does. Module names missing from a branch's list, and
     * account states other than success, ErrorKind and AccountStateD, are dropped without effect.
     */
    override fun onChanged(value: Any?) {
        if (type == 0) {
            val module = value as String
            val repository = WsLocalDataSource
            if (TagLogger.enabled) {
                Logger2.logger.d(module)
            }
            // The WsLocalDataSource branch uses the names Statistical and Plan. Plan republishes
            // loadStreakDays by assigning value directly, which LiveData allows only on the main
            // thread.
            if (module == "Statistical") {
                TrainingStreakRepository.refreshStatistics(repository)
            } else if (module == "Plan") {
                (repository.streakDaysLiveData as MutableLiveData<List<Any?>>).value = repository.loadStreakDays()
            }
        } else if (type == 1) {
            val module = value as String
            val repository = RoomTrainingRepository
            if (TagLogger.enabled) {
                Logger2.logger.d(module)
            }
            // The same refreshes for RoomTrainingRepository, under different names:
            // ExerciseStatistical recomputes statistics, JFUserInfo refreshes the completed count
            // and JFPlan republishes streak days through the MutableLiveData cast.
            when (module) {
                "ExerciseStatistical" -> TrainingStreakRepository.refreshStatistics(repository)
                "JFUserInfo" -> repository.refreshCompletedCount()
                "JFPlan" -> (repository.streakDaysLiveData as MutableLiveData<List<Any?>>).value = repository.loadStreakDays()
            }
        } else if (type == 2) {
            val state = value as AccountState
            if (!AutoLoginManager.isOneLinkLogin) {
                // Not an auto login: once the state settles, fall back to the legacy flow
                if (state is SuccessWithWay || state is ErrorKind || state is AccountStateD) {
                    // Clearing pendingLink under DeepLinkParser2.lock serializes it with other
                    // code holding that lock, and the mode is set before continueLaunch is called.
                    synchronized(DeepLinkParser2.lock) {
                        DeepLinkParser2.pendingLink = null
                    }
                    DeepLinkHandler2.setMode(LinkMode.Legacy)
                    AutoLoginManager.continueLaunch()
                }
            } else when (state) {
                is SuccessWithWay -> {
                    // The two recovery events are logged only if a failure was reported earlier.
                    // The flag is then reset so that a later success does not log them again.
                    if (AutoLoginManager.isOneLinkFailureReported) {
                        AppLogger.logEvent("Login_Onelink_Success", null)
                        AppLogger.logEvent("Onelink_AutoLogin_Success", null)
                        AutoLoginManager.isOneLinkFailureReported = false
                    }
                    AutoLoginManager.handleAutoLogin(true)
                }
                is ErrorKind -> {
                    // Token-type errors (LoginTokenInvalid, TextErrorA, TextErrorE) give
                    // token_invalid for both values, and any other ErrorKind gives unknown and
                    // server_error. For example, TextErrorA reports (token_invalid,
                    // token_invalid). The failure is reported before handleAutoLogin(false).
                    val failReason = when (state) {
                        is LoginTokenInvalid,
                        is TextErrorA,
                        is TextErrorE -> "token_invalid"
                        else -> "unknown"
                    }
                    val click = when (state) {
                        is LoginTokenInvalid,
                        is TextErrorA,
                        is TextErrorE -> "token_invalid"
                        else -> "server_error"
                    }
                    AutoLoginManager.reportFailure(failReason, click)
                    AutoLoginManager.handleAutoLogin(false)
                }
                is AccountStateD -> {
                    // No network (AccountStateD) is reported as a network timeout.
                    AutoLoginManager.reportFailure("network_timeout", "network_error")
                    AutoLoginManager.handleAutoLogin(false)
                }
                else -> {}
            }
        } else {
            val state = value as AccountState
            // Mirrors the type 2 branch, but uses OneLinkAutoLogin, DeepLinkParser3 and the
            // Optimized mode. Each outcome restarts login with a message resource instead of
            // calling handleAutoLogin.
            if (!OneLinkAutoLogin.isOneLinkLogin) {
                // Not an auto login: once the state settles, fall back to the optimized flow
                if (state is SuccessWithWay || state is ErrorKind || state is AccountStateD) {
                    synchronized(DeepLinkParser3.lock) {
                        DeepLinkParser3.pendingLink = null
                    }
                    DeepLinkHandler2.setMode(LinkMode.Optimized)
                    OneLinkAutoLogin.continueLaunch()
                }
            } else when (state) {
                is SuccessWithWay -> {
                    if (OneLinkAutoLogin.isOneLinkFailureReported) {
                        AppLogger.logEvent("Login_Onelink_Success", null)
                        AppLogger.logEvent("Onelink_AutoLogin_Success", null)
                        OneLinkAutoLogin.isOneLinkFailureReported = false
                    }
                    OneLinkAutoLogin.restartLogin(R.string.restoring_purchase, true)
                }

                is ErrorKind -> {
                    // Same mapping as above: token-type errors give token_invalid twice, and
                    // anything else gives unknown and server_error.
                    val failReason = when (state) {
                        is LoginTokenInvalid,
                        is TextErrorA,
                        is TextErrorE -> "token_invalid"

                        else -> "unknown"
                    }
                    val click = when (state) {
                        is LoginTokenInvalid,
                        is TextErrorA,
                        is TextErrorE -> "token_invalid"

                        else -> "server_error"
                    }
                    OneLinkAutoLogin.reportAutoLoginFailure(failReason, click)
                    OneLinkAutoLogin.restartLogin(R.string.restoring_purchase, false)
                }

                is AccountStateD -> {
                    // No network is the only outcome restarted with the network_error message.
                    // Success and ErrorKind both use restoring_purchase and differ only in the
                    // boolean flag.
                    OneLinkAutoLogin.reportAutoLoginFailure("network_timeout", "network_error")
                    OneLinkAutoLogin.restartLogin(R.string.network_error, false)
                }

                else -> {}
            }
        }
    }
}
