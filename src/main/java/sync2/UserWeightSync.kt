/*
 * Syncs per-date user weight rows between the server and the local database. downloadChanges
 * fetches changes since the stored token, merges them, and returns RetryResult while lastCount is
 * positive, PendingResult otherwise, and EmptyResult on a null response. uploadActions posts a
 * batch built from local actions and tells the callback. It then merges the server's conflicts and
 * hands each returned version to the DAO. applyDownloaded resolves each date by version and moves
 * the token only during downloads.
 */
package sync2

import app.api.ServerApi
import app.database.DatabaseAccess
import app.helpers.AppUtils
import app.model.WeightData
import app.preferences.SharedPrefs
import app.sync.result.EmptyResult
import app.sync.result.PendingResult
import app.sync.result.RetryResult
import life.enerjoy.justfit.lanvafen.appserver.body.WeightPushRequestBody
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSUserWeight
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import profile.ui.CallbackDispatcher

class UserWeightSync : RemoteSync() {

    override val actionType: String = "UserWeight"

    override suspend fun downloadChanges(): QuantumResult<Unit> {
        val api = ServerApi
        // The token defaults to 0 when no token has been saved.
        val timestamp = SharedPrefs.get("DataSync").getLong("last_sync_token_UserWeight", 0L)
        val response = api.postCounter(timestamp) ?: return EmptyResult
        applyDownloaded(response.weightList, true)
        return if (response.lastCount > 0) RetryResult else PendingResult
    }

    override suspend fun uploadActions(actions: ArrayList<RoomAction>, callback: CallbackDispatcher) {
        val batch = arrayListOf<WeightPushRequestBody.WeightPushItem>()
        // Only actions for which tryOrNull yields a weight item are batched.
        actions.forEach { AppUtils.tryOrNull { it.weight!! }?.let { item -> batch.add(item) } }
        val response = ServerApi.postItems(batch) ?: run {
            callback(EmptyResult)
            return
        }

        // The callback hears PendingResult before any conflict or version is written locally.
        callback(PendingResult)

        // apply changes
        applyDownloaded(response.conflictList, false)
        for (version in response.versionList) {
            // countInRange and recordAction receive each returned version with its date, the
            // latter as a string.
            DatabaseAccess.getDatabase().userWeightDao().run {
                countInRange(version.date, version.version)
                recordAction(version.version, version.date.toString())
            }
        }
    }

    fun applyDownloaded(weightList: List<WeightData>, updateQuery: Boolean) {
        // The token ends as the highest updatedAt seen, 0 when the list is empty. For example,
        // values 3, 8 and 4 give 8.
        var newToken = 0L
        for (weightData in weightList) {
            if (weightData.updatedAt > newToken) {
                newToken = weightData.updatedAt
            }
            // Deleted entries never insert. A matching local row is deleted.
            if (weightData.deletedAt > 0) {
                val userWeightDao = DatabaseAccess.getDatabase().userWeightDao()
                val local = userWeightDao.findWeight(weightData.date)
                if (local != null) {
                    userWeightDao.deleteWeight(local)
                }
            } else {
                val local = DatabaseAccess.getDatabase().userWeightDao().findWeight(weightData.date)
                // A local row with an equal or newer version wins, and so does a true
                // hasActionAtLeast for this version and date. Otherwise the existing row is
                // updated with the server's weight, version and time, or a new row is created.
                if (local != null && local.version >= weightData.version) continue
                if (hasActionAtLeast(weightData.version, weightData.date.toString())) continue
                val userWeightDao = DatabaseAccess.getDatabase().userWeightDao()
                userWeightDao
                    .insertWeight(
                        userWeightDao.findWeight(weightData.date)?.copy(
                            weight = weightData.weight,
                            version = weightData.version,
                            updateTime = weightData.updatedAt
                        ) ?: RoomWSUserWeight(
                            date = weightData.date,
                            weight = weightData.weight,
                            version = weightData.version,
                            updateTime = weightData.updatedAt
                        )
                    )
            }
        }
        // With updateQuery false, as for upload conflicts, the token stays put. A download moves
        // it only when the new value is strictly greater.
        if (updateQuery && newToken > SharedPrefs.get("DataSync").getLong("last_sync_token_UserWeight", 0L)) {
            SharedPrefs.get("DataSync").putLong("last_sync_token_UserWeight", newToken)
        }
    }

}
