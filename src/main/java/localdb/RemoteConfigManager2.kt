package localdb

import app.database.room.ActivitiesDao
import app.database.room.ExerciseStatisticalDao
import app.database.room.UserWeightDao
import app.provider.SingletonProvider
import life.enerjoy.justfit.db.AppDatabase

/**
 * The app database ("jf.db", built once by SingletonProvider kind 9) as the user-data sync reads
 * it: the exercise statistics and the weights that it uploads and replaces.
 */
object RemoteConfigManager2 {
    @get:JvmName("database")
    val database: AppDatabase by lazy { SingletonProvider(9).invoke() as AppDatabase }

    /** The app database itself (the activities log and its exercise rows read it through its DAOs). */
    @JvmStatic
    fun getDatabase(): AppDatabase = database

    val activitiesDao: ActivitiesDao get() = database.activitiesDao()

    @JvmStatic
    fun getInstance(): RemoteConfigManager2 = this

    fun exerciseStatDao(): ExerciseStatisticalDao = database.exerciseStatisticalDao()

    fun userWeightDao(): UserWeightDao = database.userWeightDao()
}
