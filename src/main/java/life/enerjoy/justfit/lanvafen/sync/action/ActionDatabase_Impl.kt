/*
 * Concrete ActionDatabase that Room works with over one table, Action. It supplies the open
 * delegate, an invalidation tracker with no shadow tables or views, no type converters for the
 * DAO, and no auto-migrations or specs. The DAO is built on the first actionDao() call and then
 * reused.
 */
package life.enerjoy.justfit.lanvafen.sync.action

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import dao.ActionDao
import dao.ActionDao_Impl
import app.json.RoomSchemaDelegate
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass

class ActionDatabase_Impl : ActionDatabase() {
    /**
     * Built on the first actionDao() call and reused afterward; the default synchronized lazy
     * keeps concurrent first calls to one instance.
     */
    private val actionDaoLazy: Lazy<ActionDao> = lazy {
        ActionDao_Impl(this)
    }
    protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
        val _result: RoomOpenDelegateMarker = RoomSchemaDelegate(this, 6)
        return _result
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
        val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
        // Only writes to the tables named here notify observers, so Action is the only table
        // tracked.
        val _result: InvalidationTracker = InvalidationTracker(this, _shadowTablesMap, _viewTables, "Action")
        return _result
    }

    override fun clearAllTables() {
        // Empties the Action table, the same single table the tracker watches.
        super.performClear(false, "Action")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        _typeConvertersMap.put(ActionDao::class, emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
            LinkedHashSet()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
            ArrayList()

    override fun actionDao(): ActionDao = actionDaoLazy.value
}
