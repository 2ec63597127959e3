package app.activities3

import androidx.lifecycle.j
import androidx.room.util.performBlocking
import app.achievement.dao.DbQueryAction
import localdb.RemoteConfigManager2
import app.database.DatabaseAccess
import app.main.ui.PremiumState
import app.mainthread.MainThreadHelper
import app.model.ActivitiesData
import life.enerjoy.justfit.db.RoomActivities
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSActivities
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSExercise

/**
 * The activities page's reads of one day (a yyyyMMdd key): VIP users' rows are in the WS database,
 * all others' in the app database.
 */
object Repository {

    /** The day's calories: the workouts' (truncated to whole kcal) and the activities' logged by hand. */
    fun loadCalories(day: Int): ActivitiesCaloriesData {
        val workoutKcal = if (PremiumState.isVip()) {
            (performBlocking(DatabaseAccess.database().exerciseDao().database, true, false, DbQueryAction(day, 2)) as List<*>)
                .sumOf { (it as RoomWSExercise).calories }.toInt()
        } else {
            (performBlocking(RemoteConfigManager2.getDatabase().exerciseDao().database, true, false, DbQueryAction(day, 12)) as Number)
                .toInt()
        }
        return ActivitiesCaloriesData(workoutKcal, loadActivities(day).sumOf { it.calories })
    }

    /** The activities logged for the day, oldest first. */
    fun loadActivities(day: Int): List<ActivitiesData> =
        if (PremiumState.isVip()) {
            (performBlocking(DatabaseAccess.database().activitiesDao().database, true, false, DbQueryAction(day, 0)) as List<*>).map {
                val row = it as RoomWSActivities
                ActivitiesData(row.id, row.activitiesId, row.date, row.duration, row.calories, row.calPerMin, row.name, row.imageName, row.grayImageName)
            }
        } else {
            (performBlocking(RemoteConfigManager2.getDatabase().activitiesDao().database, true, false, DbQueryAction(day, 10)) as List<*>).map {
                val row = it as RoomActivities
                ActivitiesData(row.itemId, row.id, row.dataTag, row.duration, row.calories, row.calByMin, row.name, row.imageName, row.grayImageName)
            }
        }

    /**
     * Reads the day's workout rows of both databases into the page's caches (weekCache the app
     * database's, monthCache the WS database's), then tells the page on the main thread.
     */
    fun syncDay(stats: StatsViewModel, day: Int, daysAgo: Int) {
        val week = performBlocking(RemoteConfigManager2.getDatabase().exerciseDao().database, true, false, DbQueryAction(day, 13)) as List<*>
        synchronized(stats.weekCache) { stats.weekCache[day] = week }
        val month = performBlocking(DatabaseAccess.database().exerciseDao().database, true, false, DbQueryAction(day, 2)) as List<*>
        synchronized(stats.monthCache) { stats.monthCache[day] = month }
        MainThreadHelper.mainHandler.post {
            stats.statsLoaders.j(daysAgo)
            stats.pendingDays.remove(day)
        }
    }
}
