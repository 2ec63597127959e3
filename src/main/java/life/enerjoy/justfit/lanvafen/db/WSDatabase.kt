/*
 * Declares the Room database's DAO accessors, which a generated subclass implements; four of them
 * are also exposed as lazily cached properties.
 */
package life.enerjoy.justfit.lanvafen.db

import androidx.room.RoomDatabase
import app.achievement.dao.AchievementDao
import dao.ActivitiesDao
import dao.ExerciseDao
import app.achievement.dao.PlanDao
import app.achievement.dao.StatisticalDao
import app.achievement.dao.UserWeightDao

abstract class WSDatabase : RoomDatabase(){
    abstract fun achievementDao(): AchievementDao
    abstract fun statisticalDao(): StatisticalDao
    abstract fun userWeightDao(): UserWeightDao
    abstract fun planDao(): PlanDao


    /**
     * Each property calls its accessor once, on first read; the exercise and activities DAOs are
     * reached only through their functions.
     */
    val achievementDao by lazy { achievementDao() }
    val planDao by lazy { planDao() }
    val statisticalDao by lazy { statisticalDao() }
    val userWeightDao by lazy { userWeightDao() }

    abstract fun exerciseDao(): ExerciseDao
    abstract fun activitiesDao(): ActivitiesDao
}
