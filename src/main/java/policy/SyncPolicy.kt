package policy

import account.AccountManager

/**
 * Whether the action sync (app.lanvafen.sync.ActionSyncManager) may reach the server: only for a
 * signed-in user, as the app's other syncs (app.sync.SyncManager, sync.UserInfoSync) check first.
 */
object SyncPolicy {
    fun isSyncAllowed(): Boolean = AccountManager.isLoggedIn
}
