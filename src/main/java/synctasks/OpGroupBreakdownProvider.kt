package synctasks

import app.billing2.UserDataStore
import kotlinx.coroutines.CoroutineScope
import sync.UserInfoSync
import syncstate.SyncResult
import syncstate.UpdateAvailable

/**
 * One sync task of the user-data store (app.billing2.ResultsAwaitCoroutine): kinds 2 and 3 sync the
 * primary modules (2 once the session is verified, which defers to a sync already running), kind 4
 * the secondary ones. Gives the first module result that is not [UpdateAvailable].
 */
class OpGroupBreakdownProvider(val group: Int, val argument: Any?, val kind: Int) :
    suspend (CoroutineScope) -> SyncResult {
    override suspend fun invoke(scope: CoroutineScope): SyncResult {
        val registry = UserDataStore.listeners
        val modules = if (kind == 4) registry.secondary else registry.primary
        var result: SyncResult = UpdateAvailable
        for (handler in modules) {
            val moduleResult = UserInfoSync.syncModule(handler.title, kind == 2)
            UserInfoSync.uploadResults.postValue(Pair(handler.title, moduleResult))
            if (result == UpdateAvailable) result = moduleResult
        }
        return result
    }
}
