package common

import app.guide4.AppLogger

/**
 * Records where the user came from: after a VIP login (app.coroutine5.UserSessionHandler, app.json.DeviceEventTask
 * kind 1) the acquisition path id is sent for the user as the "save_path_id" event, through AppLogger like the
 * login's ws_valid_app_login_success event (dropped, as AppLogger drops any, until the S2S config is ready).
 */
object CurrentPageProgressRecorder {
    @JvmStatic
    fun sendSavePathIdEvent2(pathId: String, userId: String) {
        AppLogger.logEvent(
            "save_path_id",
            mapOf("path_id" to pathId, "bp_user_id" to userId, "event_platform" to "android"),
        )
    }
}
