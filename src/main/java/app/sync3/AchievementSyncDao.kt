/*
 * Wraps an AchievementDao so that saved achievements are also queued for server sync. Kotlin
 * delegation forwards every other DAO call straight to dao. The two overridden writes save first
 * and then launch the inherited pushAction on an IO coroutine. The overrides of getEventName and
 * buildRoomAction turn a RoomWSAchievement into a RoomAction that carries a JSON body.
 */
package app.sync3

import app.achievement.dao.AchievementDao
import json.createGson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.enerjoy.justfit.lanvafen.appserver.body.AchievementPushRequestBody
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSAchievement
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import operation.OperationType
import util.AppUtils

internal class AchievementSyncDao(private val dao: AchievementDao) : AppUtils(), AchievementDao by dao {

    override fun getEventName(): String {
        return "Achievement"
    }

    override fun buildRoomAction(
        value: Any,
        operationType: OperationType
    ): RoomAction {
        // Throws ClassCastException if anything other than a RoomWSAchievement is passed.
        value as RoomWSAchievement
        val body = AchievementPushRequestBody.Achievement(
            achievementType = value.achievementType,
            achievementValue = value.achievementValue,
            timestamp = value.timestamp,
            version = value.version,
            deletedAt = if (operationType == OperationType.Delete) {
                System.currentTimeMillis()
            } else {
                null
            },
        )
        return RoomAction(
            0,
            getEventName(),
            value.achievementType + "_" +
                    value.achievementValue,
            operationType.code,
            createGson().toJson(body),
            value.version,
            0
        )
    }

    private val scope = CoroutineScope(Dispatchers.IO)
    override fun updateAchievement(bean: RoomWSAchievement): Int {
        val row = dao.updateAchievement(bean)
        // Any non-negative count, zero included, starts a push. The launch is not awaited, so the
        // count is returned before the push runs.
        if (row >= 0) {
            scope.launch { pushAction(bean, OperationType.Update) }
        }
        return row
    }

    override fun insertAchievement(bean: RoomWSAchievement): Long {
        val row = dao.insertAchievement(bean)
        if (row >= 0) {
            scope.launch { pushAction(bean, OperationType.Insert) }
        }
        return row
    }
}
