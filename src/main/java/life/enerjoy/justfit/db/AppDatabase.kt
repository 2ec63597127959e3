/*
 * Room database with four tables at schema version 1 and one DAO accessor per table. Because
 * exportSchema is false, no schema file is written. Raising the version needs a migration, or Room
 * refuses to open the older file.
 */
package life.enerjoy.justfit.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.database.room.ActivitiesDao
import app.database.room.ExerciseDao
import app.database.room.ExerciseStatisticalDao
import app.database.room.UserWeightDao

@Database(
    entities = [
        RoomExerciseStatistical::class,
        RoomUserWeight::class,
        RoomExercise::class,
        RoomActivities::class
    ],
    version = 1,
    exportSchema = false // 不导出 schema
)
abstract class AppDatabase: RoomDatabase() {
    abstract fun exerciseStatisticalDao(): ExerciseStatisticalDao
    abstract fun userWeightDao(): UserWeightDao

    abstract fun exerciseDao(): ExerciseDao

    abstract fun activitiesDao(): ActivitiesDao

}
