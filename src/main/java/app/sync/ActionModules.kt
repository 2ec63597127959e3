package app.sync

import app.billing2.UserDataStore
import app.lanvafen.sync.ActionSyncManager
import app.outcome.SyncOutcome
import app.outcome.Uploaded
import app.preferences.SharedPrefs
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import profile.ui.CallbackDispatcher
import sync.RetryResult
import sync2.RemoteSync

/** The action modules that SyncManager syncs by type: the recorded action types' syncers that ActionSyncManager holds. */
internal val UserDataStore.modules: ActionModules
    get() = ActionModules

internal object ActionModules {
    fun find(type: String): ActionModule? = ActionSyncManager.syncs.findByModule(type)?.let { ActionModule(it) }
}

/** One action type's syncer as SyncManager drives it. */
internal class ActionModule(private val sync: RemoteSync) {
    /** The token of the type's last download ("DataSync" last_sync_token_<type>, which downloadChanges reads), null before the first. */
    fun loadSyncToken(): Long? {
        val prefs = SharedPrefs.get("DataSync")
        val key = "last_sync_token_" + sync.actionType
        return if (prefs.contains(key)) prefs.getLong(key, 0L) else null
    }

    /** Downloads the changes since the stored token (the syncer reads it), again while another round is due. */
    suspend fun checkSyncToken(token: Long) {
        var attempt = 0
        while (sync.downloadChanges() == RetryResult && ++attempt < 20) {
        }
    }

    /** Pushes the collected actions; the server's acceptance deletes the rows of [ids] (CallbackDispatcher kind 14). */
    suspend fun upload(ids: Set<String>, actions: List<Any>): SyncOutcome {
        sync.uploadActions(ArrayList(actions.filterIsInstance<RoomAction>()), CallbackDispatcher(LinkedHashSet(ids), 14))
        return Uploaded
    }
}
