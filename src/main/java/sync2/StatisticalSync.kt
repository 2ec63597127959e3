/*
 * Syncs per-date statistical rows between the server and the local database. downloadChanges
 * fetches changes since the stored token and merges them. It returns RetryResult when lastCount is
 * positive, PendingResult when it is not, and EmptyResult on a null response. uploadActions sends
 * a batch of local actions, reports to the callback, then merges the server's conflicts and
 * applies its version list. applyDownloaded matches rows by date and compares versions, and only
 * downloads advance the token.
 */
package sync2

import app.api.ServerApi
import app.database.DatabaseAccess
import app.helpers.AppUtils
import app.model.StatisticalData
import app.preferences.SharedPrefs
import app.sync.result.EmptyResult
import app.sync.result.PendingResult
import app.sync.result.RetryResult
import life.enerjoy.justfit.lanvafen.appserver.body.StatisticalPushRequestBody
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSStatistical
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import profile.ui.CallbackDispatcher

class StatisticalSync : RemoteSync() {
    override val actionType: String = "Statistical"

    override suspend fun downloadChanges(): QuantumResult<Unit> {
        val api = ServerApi
        // The token defaults to 0 when none has been stored.
        val timestamp = SharedPrefs.get("DataSync").getLong("last_sync_token_Statistical", 0L)
        val response = api.postInterval(timestamp) ?: return EmptyResult
        applyDownloaded(response.statisticalList, true)
        return if (response.lastCount > 0) RetryResult else PendingResult
    }

    override suspend fun uploadActions(actions: ArrayList<RoomAction>, callback: CallbackDispatcher) {
        val batch = arrayListOf<StatisticalPushRequestBody.Statistical>()
        // Only actions for which tryOrNull yields a statistical item are batched; the others are
        // left out of the request.
        actions.forEach { AppUtils.tryOrNull { it.statistical!! }?.let { item -> batch.add(item) } }
        val response = ServerApi.postBatch(batch) ?: run {
            callback(EmptyResult)
            return
        }

        // PendingResult reaches the callback before the conflicts and versions below touch the
        // database.
        callback(PendingResult)

        // apply changes
        applyDownloaded(response.conflictList, false)
        for (version in response.versionList) {
            // Each returned version is passed to countInRange and then to recordAction with its
            // date as a string.
            DatabaseAccess.getDatabase().statisticalDao().run {
                countInRange(version.date, version.version)
                recordAction(version.version, version.date.toString())
            }
        }
    }

    fun applyDownloaded(statisticalList: List<StatisticalData>, updateQuery: Boolean) {
        // The token becomes the largest updatedAt in the list, or 0 for an empty list. For
        // example, updatedAt values 5, 9 and 7 give 9.
        var newToken = 0L
        for (statistical in statisticalList) {
            if (statistical.updatedAt > newToken) {
                newToken = statistical.updatedAt
            }
            // Deleted entries never insert. A matching local row is deleted.
            if (statistical.deletedAt > 0) {
                val statisticalDao = DatabaseAccess.getDatabase().statisticalDao()
                val local = statisticalDao.findStatistical(statistical.date)
                if (local != null) {
                    statisticalDao.deleteStatistical(local)
                }
            } else {
                val local = DatabaseAccess.getDatabase().statisticalDao().findStatistical(statistical.date)
                // A server row is skipped when the local version is equal or higher, or when
                // hasActionAtLeast is true for its version and date. Otherwise the local row is
                // copied with the server's duration, calories, version and time, or a new row is
                // built.
                if (local != null && local.version >= statistical.version) continue
                if (hasActionAtLeast(statistical.version, statistical.date.toString())) continue
                val statisticalDao = DatabaseAccess.getDatabase().statisticalDao()
                statisticalDao.insertStatistical(
                    statisticalDao.findStatistical(statistical.date)?.copy(
                        duration = statistical.duration,
                        calories = statistical.calories,
                        version = statistical.version,
                        updateTime = statistical.updatedAt
                    ) ?: RoomWSStatistical(
                        date = statistical.date,
                        duration = statistical.duration,
                        calories = statistical.calories,
                        version = statistical.version,
                        updateTime = statistical.updatedAt
                    )
                )
            }
        }
        // Upload conflicts pass false, so only downloads move the token, and only forward. An
        // empty list gives 0, which leaves a stored non-negative token unchanged.
        if (updateQuery && newToken > SharedPrefs.get("DataSync").getLong("last_sync_token_Statistical", 0L)) {
            SharedPrefs.get("DataSync").putLong("last_sync_token_Statistical", newToken)
        }
    }
}
