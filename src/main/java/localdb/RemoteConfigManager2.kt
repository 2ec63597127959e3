package localdb

import app.database.room.ExerciseStatisticalDao
import app.database.room.UserWeightDao
import app.provider.SingletonProvider
import life.enerjoy.justfit.db.AppDatabase

/**
 * The app database ("jf.db", built once by SingletonProvider kind 9) as the user-data sync reads
 * it: the exercise statistics and the weights that it uploads and replaces.
 */
object RemoteConfigManager2 {
    private val database by lazy { SingletonProvider(9).invoke() as AppDatabase }

    @JvmStatic
    fun getInstance(): RemoteConfigManager2 = this

    fun exerciseStatDao(): ExerciseStatisticalDao = database.exerciseStatisticalDao()

    fun userWeightDao(): UserWeightDao = database.userWeightDao()
}
