/*
 * Gates data sync on privacy consent. startDataSync calls onFinished(false) at once unless
 * GdprManager reports ACCEPTED, and otherwise passes the result of ActionSyncManager.requestSync
 * straight to onFinished. Instances only supply a preferences store named DataSync.
 */
package datasync

import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import app.config3.TagLogger
import app.lanvafen.sync.ActionSyncManager
import gdpr.ConsentState
import gdpr.GdprManager

/**
 * 数据同步启动器：判断 GDPR 并委托给 ActionSyncManager 发起请求。
 */
class DataSyncStarter : PrefsHolder {

    override fun getPrefs(): SharedPrefs = SharedPrefs.get("DataSync")

    companion object {
        @JvmStatic
        fun startDataSync(onFinished: (Boolean) -> Unit) {
            // 仅在用户已同意隐私政策时进入网络同步
            if (GdprManager.state != ConsentState.ACCEPTED) {
                TagLogger.t(DataSyncConstant.TAG, DataSyncConstant.SYNC_FLOW_TAG) {
                    "Skip sync: privacy not accepted"
                }
                // Any consent state other than ACCEPTED reaches the caller as false, the same
                // value a failed sync gives.
                onFinished(false)
                return
            } else {
                ActionSyncManager.requestSync { success -> onFinished(success) }
            }
        }
    }
}
