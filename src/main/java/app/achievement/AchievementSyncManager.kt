package app.achievement

import app.lanvafen.sync.ActionSyncManager

/** The achievements' sync (MultiActionFunction1 kind 0): the "Achievement" module is synced through the action sync. */
object AchievementSyncManager {
    fun sync() = ActionSyncManager.requestSync("Achievement")
}
