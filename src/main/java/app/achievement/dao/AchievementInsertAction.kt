/*
 * Stores one achievement on the given SQLite connection: case 0 inserts it through the DAO's
 * insertion adapter and returns that call's result, and any other case returns what the version
 * adapter gives back.
 */
package app.achievement.dao

import androidx.sqlite.SQLiteConnection
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSAchievement

/**
 * Writes [achievement] through one of the adapters of [dao], picked by [caseId].
 */
class AchievementInsertAction(
    val dao: AchievementDao2,
    val achievement: RoomWSAchievement,
    val caseId: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(p0: Any?): Any? {
        val obj = p0 as SQLiteConnection
        when (caseId) {
            0 -> {
                return dao.insertionAdapter.insertAndReturnId(obj, achievement)
            }

            else -> {
                return dao.versionAdapter.handle(obj, achievement)
            }
        }
    }

}
