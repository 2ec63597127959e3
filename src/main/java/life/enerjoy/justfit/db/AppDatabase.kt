package life.enerjoy.justfit.db

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.BeatMapUtils
import dao.ChooseCombiner
import dao.EventStore
import dao.NpsViewModel

/**
 * Room compares the schema on open, so changing an entity needs a version bump and a migration.
 */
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
    abstract fun npsViewModel(): NpsViewModel
    abstract fun eventStore(): EventStore

    abstract fun chooseCombiner(): ChooseCombiner

    abstract fun beatMapUtils(): BeatMapUtils

}
