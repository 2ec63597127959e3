package sync2

import app.database.DatabaseAccess
import app.lanvafen.sync.RoomActions
import json.createGson
import life.enerjoy.justfit.lanvafen.appserver.body.AchievementPushRequestBody
import life.enerjoy.justfit.lanvafen.appserver.body.PlanPushRequestBody
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSAchievement
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction
import operation.OperationType

/**
 * The stored entity that a recorded action is about (PlanSync and AchievementSync push it): a plan by its path (the
 * action's related id), an achievement by the type and value in the action's data; null when it is gone.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> RoomActions.findEntity(action: RoomAction): T = when (action.actionType) {
    "Plan" -> DatabaseAccess.findPlan(action.relatedID)
    "Achievement" -> createGson().fromJson(action.actionData, AchievementPushRequestBody.Achievement::class.java)
        ?.let { DatabaseAccess.getAchievement(it.achievementType, it.achievementValue) }
    else -> null
} as T

/** The plan as the push request sends it for [action] (its version; deletedAt set for a delete), as PlanSyncDao records it. */
internal fun RoomWSPlan.toPushPlan(action: RoomAction): PlanPushRequestBody.Plan = PlanPushRequestBody.Plan(
    path = path,
    finishDay = finishDays,
    reminderInfo = parseReminderInfo(),
    pictureInfo = getPictureList(),
    version = action.version,
    deletedAt = if (action.operationType == OperationType.Delete.code) System.currentTimeMillis() else null,
)

/** The achievement as the push request sends it for [action], as AchievementSyncDao records it. */
internal fun RoomWSAchievement.toPushAchievement(action: RoomAction): AchievementPushRequestBody.Achievement =
    AchievementPushRequestBody.Achievement(
        achievementType = achievementType,
        achievementValue = achievementValue,
        timestamp = timestamp,
        version = action.version,
        deletedAt = if (action.operationType == OperationType.Delete.code) System.currentTimeMillis() else null,
    )
