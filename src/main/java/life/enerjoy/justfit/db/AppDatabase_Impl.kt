/*
 * Concrete Room database behind AppDatabase. It creates each DAO on first use and then reuses it,
 * and hands table creation and opening to RoomSchemaDelegate. It registers the four table names
 * with the invalidation tracker so queries observing them are told of writes, and empties the same
 * tables in clearAllTables. It declares no auto-migrations and no type converters. Any table added
 * to the entity list in AppDatabase has to appear in both name lists here and get a DAO entry.
 */
package life.enerjoy.justfit.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.database.room.ActivitiesDao
import app.database.room.ExerciseDao
import app.database.room.ExerciseStatisticalDao
import app.database.room.UserWeightDao
import kotlin.reflect.KClass
import app.json.RoomSchemaDelegate

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "ABSTRACT_SUPER_CALL", "KotlinRedundantDiagnosticSuppress"])
class AppDatabase_Impl : AppDatabase() {

    /**
     * Kotlin's default lazy is synchronized, so each DAO is built at most once even when first
     * requested from several threads at the same time.
     */
    private val userWeightDaoLazy = lazy<UserWeightDao> { UserWeightDao(this) }
    private val exerciseStatisticalDaoLazy = lazy<ExerciseStatisticalDao> { ExerciseStatisticalDao(this) }
    private val exerciseDaoLazy = lazy<ExerciseDao> { ExerciseDao(this) }
    private val activitiesDaoLazy = lazy<ActivitiesDao> { ActivitiesDao(this) }

    protected override fun createOpenDelegate(): RoomOpenDelegateMarker {

        val _openDelegate = RoomSchemaDelegate(this)
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // Empty maps mean no full-text shadow tables and no views are tracked.
        val shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        // These names must match the entities' tableName values, or writes to a table will not
        // refresh its observers.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            _viewTables,
            "exercise_statistical",
            "user_weight",
            "exercise",
            "activities"
        )
    }

    public override fun clearAllTables() {
        // Deletes the rows of the same four tables the tracker watches.
        super.performClear(false, "exercise_statistical", "user_weight", "exercise", "activities")
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // Empty because no auto-migrations are declared, so a version change depends on migrations
        // given to the builder.
        return mutableListOf()
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf<KClass<out AutoMigrationSpec>>()
    }

    protected override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        // Each DAO maps to an empty list, meaning none needs a type converter.
        return mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
            put(ExerciseDao::class, emptyList())
            put(ActivitiesDao::class, emptyList())
            put(UserWeightDao::class, emptyList())
            put(ExerciseStatisticalDao::class, emptyList())
        }
    }

    public override fun userWeightDao(): UserWeightDao = userWeightDaoLazy.value

    public override fun exerciseStatisticalDao(): ExerciseStatisticalDao = exerciseStatisticalDaoLazy.value

    public override fun exerciseDao(): ExerciseDao = exerciseDaoLazy.value

    public override fun activitiesDao(): ActivitiesDao = activitiesDaoLazy.value
}
