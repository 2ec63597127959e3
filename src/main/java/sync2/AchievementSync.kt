/*
 * Keeps local achievement rows in step with the server in both directions. downloadChanges reads a
 * per-type sync token from the "DataSync" preferences and pulls the changes made after it. It
 * hands them to applyRemoteAchievements, which deletes, skips or upserts each row and moves the
 * token forward to the newest updatedAt. uploadActions turns pending RoomActions into push bodies,
 * posts them and reports the outcome to the UI callback. It then applies the server's conflicts
 * without touching the token, writes back the returned versions and records them as actions, which
 * later downloads consult through hasActionAtLeast.
 */
package sync2

import app.api.ServerApi
import app.database.DatabaseAccess
import app.model.AchievementData
import app.preferences.SharedPrefs
import app.sync.result.EmptyResult
import app.sync.result.PendingResult
import app.sync.result.RetryResult
import app.util6.AppUtils
import app.lanvafen.sync.RoomActions
import life.enerjoy.justfit.lanvafen.appserver.body.AchievementPushRequestBody
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSAchievement
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import profile.ui.CallbackDispatcher

class AchievementSync : RemoteSync() {
    /**
     * This name completes both the preference key "last_sync_token_Achievement" and the action
     * type used in RoomActions lookups, so it must match the literal key read in downloadChanges.
     */
    override val actionType: String
        get() = "Achievement"

    override suspend fun downloadChanges(): Any {
        val api = ServerApi

        // On first run the token defaults to 0, which asks the server for everything.
        val syncToken: Long =
            SharedPrefs.of("DataSync").getLong(
                "last_sync_token_Achievement", 0L)
        // A null response fails the pull; nothing is applied and the token stays put.
        val response = api.postTimestamp(syncToken) ?: return EmptyResult
        val achievements: List<AchievementData> = response.achievementList
        // Passing true lets this batch advance the stored token.
        this.applyRemoteAchievements(achievements, true)

        // A positive lastCount returns RetryResult so another download runs; the token has
        // already advanced past this batch.
        if (response.lastCount > 0) {
            return RetryResult
        }

        // A lastCount of zero or less means the pull is finished.
        return PendingResult
    }

    override suspend fun uploadActions(
        actions: ArrayList<RoomAction>,
        uiCallback: CallbackDispatcher
    ) {
        val achievements: ArrayList<AchievementPushRequestBody.Achievement> =
            ArrayList<AchievementPushRequestBody.Achievement>()

        for (action in actions) {
            // Actions with no matching entity, or whose conversion yields null, are left out of
            // the request.
            val pushAchievement = AppUtils.tryOrNull {
                RoomActions.findEntity<RoomWSAchievement?>(action)?.toPushAchievement(action)
            }
            if (pushAchievement != null) {
                achievements.add(pushAchievement)
            }
        }

        val api = ServerApi
        // If every action was dropped, an empty list is still posted.
        val syncResponse = api.postEvents(achievements)

        if (syncResponse != null) {
            // The UI is told about success before the conflicts and versions are written locally.
            uiCallback.invoke(PendingResult)

            // Passing false applies conflicts without moving the download token, so the next pull
            // still starts from the old position.
            this.applyRemoteAchievements(syncResponse.conflictList, false)
            for (responseData in syncResponse.versionList) {
                val db = DatabaseAccess.getDatabase()
                db.achievementDao().updateStatus(
                    responseData.version, responseData.achievementType, responseData.achievementValue
                )

                // The id has the form type_value, for example type "streak" and value 7 give
                // "streak_7". Incoming rows are skipped by hasActionAtLeast only when their
                // relatedId equals this.
                val relatedId =
                    responseData.achievementType + "_" + responseData.achievementValue
                recordAction(responseData.version, relatedId)
            }
        } else {
            uiCallback.invoke(EmptyResult)
        }
    }

    /**
     * Each row is either deleted, skipped or written. With an empty list, lastUpdated stays 0 and
     * the token is not changed.
     */
    fun applyRemoteAchievements(achievements: List<AchievementData>, withUpdated: Boolean) {
        var lastUpdated = 0L

        for (achievementData in achievements) {
            // The maximum is taken over every row, including tombstones and skipped rows, so those
            // still move the token.
            if (achievementData.updatedAt > lastUpdated) {
                lastUpdated = achievementData.updatedAt
            }

            // A positive deletedAt marks a deleted row. If no local copy exists, there is nothing
            // to remove.
            if (achievementData.deletedAt > 0L) {
                val dao = DatabaseAccess.getDatabase().achievementDao()
                val roomAchievement = dao.findByUserAndType(
                    achievementData.achievementType,
                    achievementData.achievementValue
                )
                if (roomAchievement == null) {
                    continue
                }

                dao.deleteAchievement(roomAchievement)
                continue
            }

            val existAchievement = DatabaseAccess.getAchievement(
                achievementData.achievementType, achievementData.achievementValue
            )
            // The local row wins on a tie. For example, local version 5 against remote 5 is
            // skipped, while remote 6 goes on.
            if (existAchievement != null && existAchievement.version >= achievementData.version) {
                continue
            }

            val relatedId = achievementData.relatedId
            // A local action recorded at this version or higher keeps the local change from being
            // overwritten.
            if (hasActionAtLeast(achievementData.version, relatedId)) {
                continue
            }

            val dao = DatabaseAccess.getDatabase().achievementDao()
            val roomAchievement = DatabaseAccess.getAchievement(
                achievementData.achievementType,
                achievementData.achievementValue
            )

            // Copying keeps the stored row's other fields and replaces only the value, timestamp,
            // version and update time.
            val savedAchievement = if ((roomAchievement != null)) roomAchievement
                .copy(
                    achievementValue = achievementData.achievementValue,
                    timestamp = achievementData.timestamp,
                    version = achievementData.version,
                    updateTime = achievementData.updatedAt
                )
            else
                RoomWSAchievement(
                    achievementType = achievementData.achievementType,
                    achievementValue = achievementData.achievementValue,
                    timestamp = achievementData.timestamp, version = achievementData.version,
                    updateTime = achievementData.updatedAt
                )
            dao.insertAchievement(savedAchievement)
        }

        if (withUpdated) {
            val lastSyncToken: Long =
                SharedPrefs.of("DataSync").getLong(
                    "last_sync_token_$actionType", 0L)
            // The token only moves forward. For example, a stored 1000 and a batch maximum of 900
            // leave it at 1000.
            if (lastUpdated > lastSyncToken) {
                SharedPrefs.of("DataSync").putLong(
                    "last_sync_token_$actionType", lastUpdated
                )
            }
        }
    }
}
