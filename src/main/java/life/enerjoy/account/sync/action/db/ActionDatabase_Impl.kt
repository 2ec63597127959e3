/*
 * Concrete Room database behind ActionDatabase. It gives Room the open delegate, an invalidation
 * tracker and empty converter and migration metadata, and hands out one DatabaseHolder bound to
 * this database. Action is the only table it names, both for change tracking and for clearing.
 */
package life.enerjoy.account.sync.action.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.config.DatabaseHolder
import app.config.DatabaseHolder as DatabaseHolder_Impl
import app.json.RoomSchemaDelegate
import kotlin.reflect.KClass

@Suppress("CLASS_NAME_INCORRECT", "FUNCTION_NAME_INCORRECT", "UNCHECKED_CAST")
public class ActionDatabase_Impl : ActionDatabase() {
  /**
   * Built on the first actionDao() call and reused after that; Kotlin's default lazy is
   * synchronized, so concurrent first calls still share one instance.
   */
  private val actionDao: Lazy<DatabaseHolder> = lazy {
    DatabaseHolder_Impl(this)
}

  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = RoomSchemaDelegate(this, 3)
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty, so there are no shadow tables or views and only the Action table is
    // observed.
    val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
    val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Action")
  }

  public override fun clearAllTables() {
    // The false argument tells Room there are no foreign keys to switch off around the delete.
    super.performClear(false, "Action")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // Registers DatabaseHolder with an empty list, so Room needs no type converters for it.
    _typeConvertersMap.put(DatabaseHolder::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Nothing is registered here, which matches the empty list from createAutoMigrations.
    val _autoMigrationSpecsSet: LinkedHashSet<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the lazily built holder, which is the same object on every call.
   */
  public override fun actionDao(): DatabaseHolder = this.actionDao.value
}
