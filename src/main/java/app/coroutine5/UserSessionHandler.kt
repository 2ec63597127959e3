/*
 * Handles a value in one of two ways chosen by mode. Mode 0 receives a LoginState and keeps
 * tracking storage, common tracking parameters and the pending selected path id in step with it,
 * then emits the application's trigger. Any other mode ignores the value and opens MainActivity.
 */
package app.coroutine5

import account.AccountManager
import account.LoginState
import app.guide4.AppLogger
import android.content.Intent
import app.json.TrackerUtils
import common.CurrentPageProgressRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.enerjoy.justfit.app.JustFitApplication
import life.enerjoy.justfit.main.MainActivity
import app.main.ui.PremiumState
import app.profile.TrackingHelper
import app.achievement.WsUserInfoStore

internal class UserSessionHandler(
    private val application: JustFitApplication,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val flow = application
                // Login states other than Login and NotLogin are ignored.
                val action = value as LoginState?
                when (action) {
                    LoginState.Login -> {
                        // MMKV_KEY_ACCOUNT_ID gets userIdOrAnonymousId while bp_user_id gets uid,
                        // so the two stored values can differ.
                        val accountId = AccountManager.userIdOrAnonymousId
                        TrackerUtils.storage.putString2("MMKV_KEY_ACCOUNT_ID", accountId)
                        TrackingHelper.putCommonParameters(mapOf("bp_user_id" to AccountManager.uid))
                        // The lock makes reading and clearing selectedPathId one step, so a
                        // pending path id is logged once even if other threads set or clear it
                        // meanwhile.
                        synchronized(AccountLoginService.lock) {
                            val pathId = AccountLoginService.selectedPathId
                            if (pathId != null) {
                                AccountLoginService.selectedPathId = null
                                AppLogger.logEvent(
                                    "ws_valid_app_login_success",
                                    mapOf("path_id" to pathId, "event_platform" to "android")
                                )
                            }
                        }
                        // The path id save runs only for VIP users with a non-empty uid and a
                        // known attribution path; it runs on the IO dispatcher in a new scope and
                        // is not awaited before the trigger emits.
                        if (PremiumState.isVip()) {
                            val userId = AccountManager.uid
                            if (userId.isNotEmpty()) {
                                val pathId = WsUserInfoStore.lastAttributionPathInfo?.pathId
                                if (pathId != null) {
                                    CoroutineScope(Dispatchers.IO).launch {
                                        CurrentPageProgressRecorder.sendSavePathIdEvent2(pathId, userId)
                                    }
                                }
                            }
                        }
                        flow.serviceLocator.trigger.emit()
                    }

                    LoginState.NotLogin -> {
                        // On logout both tracking values are reset to an empty string, and any
                        // pending path id is dropped without logging.
                        TrackerUtils.storage.putString2("MMKV_KEY_ACCOUNT_ID", "")
                        TrackingHelper.putCommonParameters(mapOf("bp_user_id" to ""))
                        synchronized(AccountLoginService.lock) {
                            AccountLoginService.selectedPathId = null
                        }
                        flow.serviceLocator.trigger.emit()
                    }

                    else -> {

                    }
                }
            }

            else -> {
                val context = application
                val intent = Intent(context, MainActivity::class.java)
                intent.setFlags(268468224)
                context.startActivity(intent)
            }
        }
    }
}
