package life.enerjoy.justfit.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import dao.BeatMapUtils
import dao.BeatMapUtils_Impl
import dao.ChooseCombiner
import dao.ChooseCombiner_Impl
import dao.EventStore
import dao.EventStore_Impl
import dao.NpsViewModel
import dao.NpsViewModel_Impl
import kotlin.reflect.KClass
import app.json.RoomSchemaDelegate

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "ABSTRACT_SUPER_CALL", "KotlinRedundantDiagnosticSuppress"])
internal class AppDatabase_Impl : AppDatabase() {

    private val eventStoreLazy = lazy<EventStore> { EventStore_Impl(this) }
    private val npsViewModelLazy = lazy<NpsViewModel> { NpsViewModel_Impl(this) }
    private val chooseCombinerLazy = lazy<ChooseCombiner> { ChooseCombiner_Impl(this) }
    private val beatMapUtilsLazy = lazy<BeatMapUtils> { BeatMapUtils_Impl(this) }

    protected override fun createOpenDelegate(): RoomOpenDelegateMarker {

        // Room uses the returned delegate when it opens the database.
        val _openDelegate = RoomSchemaDelegate(this)
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        // These names must match the entity tableName values, or observers of a table get no
        // invalidation.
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

    /**
     * There are no auto-migrations, in line with schema version 1.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf<KClass<out AutoMigrationSpec>>()
    }

    /**
     * Each DAO maps to an empty list: none of them needs a type converter.
     */
    protected override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        return mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
            put(ChooseCombiner::class, emptyList())
            put(BeatMapUtils::class, emptyList())
            put(EventStore::class, emptyList())
            put(NpsViewModel::class, emptyList())
        }
    }

    public override fun eventStore(): EventStore = eventStoreLazy.value

    public override fun npsViewModel(): NpsViewModel = npsViewModelLazy.value

    public override fun chooseCombiner(): ChooseCombiner = chooseCombinerLazy.value

    public override fun beatMapUtils(): BeatMapUtils = beatMapUtilsLazy.value
}
