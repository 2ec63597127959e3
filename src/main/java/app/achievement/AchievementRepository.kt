/*
 * Keeps achievement state in database rows fetched through DatabaseAccess and written through the
 * AchievementDao made by ServiceFactory. Exercise achievements use type "exercise" with item.key +
 * item.achievementId as the value. An achievement counts as contained once its row has a positive
 * timestamp. getKeys keeps the set of login days as one comma-joined "login_days" row and adds
 * today's date the first time it is missing.
 */
package app.achievement

import achievement.Achievement
import app.common.DateUtils
import app.achievement.dao.AchievementDao
import app.database.DatabaseAccess
import app.database.ServiceFactory
import app.util3.SharedUtils
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSAchievement
import java.util.Date

object AchievementRepository : SharedUtils<Achievement>() {
    override val items: List<Achievement>
        get() = emptyList()

    override fun containsItem(item: Achievement): Boolean {
        // getItemId gives 0 when no row exists, so containment means a row whose timestamp is
        // positive.
        return getItemId(item) > 0L
    }

    override fun removeItem(item: Achievement) {
        val achievement = DatabaseAccess.getAchievement("exercise", item.key + item.achievementId)
        // An existing row keeps all its fields and only gets a new timestamp; otherwise a fresh
        // row is written, so the item reads as contained afterwards either way.
        val updated = if (achievement != null) {
            achievement.copy(timestamp = System.currentTimeMillis())
        } else {
            RoomWSAchievement(
                achievementType = "exercise",
                achievementValue = item.key + item.achievementId,
                timestamp = System.currentTimeMillis(),
            )
        }
        (ServiceFactory(DatabaseAccess.database(), 3).invoke() as AchievementDao).insertAchievement(updated)
    }

    override fun getItemId(item: Achievement): Long {
        return DatabaseAccess.getAchievement("exercise", item.key + item.achievementId)?.timestamp
            ?: 0L
    }

    override fun getKeys(): MutableSet<Int> {
        val achievement = DatabaseAccess.getAchievement("login_days", "")

        // Pieces that are not integers are dropped, so a stored "1,x,3" yields {1, 3}, and a
        // missing row yields an empty set.
        val keys = achievement?.achievementValue?.split(",")
            ?.mapNotNull { it.toIntOrNull() }
            ?.toMutableSet() ?: mutableSetOf()

        val currentDate = DateUtils.toDateInt(Date())
        // The row is written only when today's date is new, so repeated calls on the same day do
        // no database work.
        if (!keys.contains(currentDate)) {
            keys.add(currentDate)
            // A new row gets the current timestamp, while an existing row keeps its original
            // timestamp and only its value changes.
            if (achievement == null) {
                (ServiceFactory(DatabaseAccess.database(), 3).invoke() as AchievementDao).insertAchievement(
                    RoomWSAchievement(
                        achievementType = "login_days",
                        achievementValue = keys.joinToString(separator = ","),
                        timestamp = System.currentTimeMillis(),
                    )
                )
            } else {
                (ServiceFactory(DatabaseAccess.database(), 3).invoke() as AchievementDao).insertAchievement(
                    achievement.copy(achievementValue = keys.joinToString(separator = ","))
                )
            }
        }
        // The returned set always includes today's date, whether or not it was just added.
        return keys
    }
}
