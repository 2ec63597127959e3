package analytics

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.achievement.dao.PlanDao
import app.config.remote.RemoteConfig
import app.database.DatabaseAccess
import life.enerjoy.justfit.db.AppDatabase
import life.enerjoy.justfit.lanvafen.db.WSDatabase
import localdb.RemoteConfigManager2

/**
 * The names StartupCoroutine's Room calls go through (its kinds 4-14 are generated DAO bodies in compiled form): a DAO
 * handle whose `source` is the database its statements run on.
 */
class DaoSource(val source: RoomDatabase)

/** The local (non-VIP) database, which RemoteConfigManager2 opens and holds. */
fun RemoteConfig.getConfig(): AppDatabase = RemoteConfigManager2.getDatabase()

/** The exercise statistics table (kinds 9 and 10 sum its calories and durations). */
fun AppDatabase.tuning() = DaoSource(this)

/** The activities and exercise tables that kind 14 clears for a non-VIP user. */
fun AppDatabase.primaryFlags() = DaoSource(this)
fun AppDatabase.secondaryFlags() = DaoSource(this)

/** WSActivities and WSExercise, which kind 14 clears for a VIP user. */
fun WSDatabase.dailyPlanDao() = DaoSource(this)
fun WSDatabase.bonusDayDao() = DaoSource(this)

/** The latest recorded weight (WSUserWeight, newest day first); 0.0 when none is recorded (kind 4). */
@Suppress("UnusedReceiverParameter")
fun PlanDao.weight(): Double = performBlocking(DatabaseAccess.getDatabase(), true, false) { connection ->
    connection.prepare("SELECT weight FROM WSUserWeight ORDER BY date DESC LIMIT 1").use { if (it.step()) it.getDouble(0) else 0.0 }
}

/** The finished days of all plans (WSPlan.finishDays summed; kind 6). */
@Suppress("UnusedReceiverParameter")
fun PlanDao.total(): Int = performBlocking(DatabaseAccess.getDatabase(), true, false) { connection ->
    connection.prepare("SELECT SUM(finishDays) FROM WSPlan").use { if (it.step()) it.getLong(0).toInt() else 0 }
}
