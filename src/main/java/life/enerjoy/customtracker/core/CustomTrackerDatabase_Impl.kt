/*
 * Concrete Room database behind CustomTrackerDatabase. It gives Room the open delegate, an
 * invalidation tracker and empty converter and migration metadata, and hands out one EventDao
 * bound to this database. CustomTrackerEvent is the only table it names, for both change tracking
 * and clearing.
 */
package life.enerjoy.customtracker.core

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.json.EventDao
import app.json.DatabaseAdapters as EventDao_Impl
import app.json.RoomSchemaDelegate
import kotlin.reflect.KClass

@Suppress("CLASS_NAME_INCORRECT", "FUNCTION_NAME_INCORRECT", "UNCHECKED_CAST")
public class CustomTrackerDatabase_Impl : CustomTrackerDatabase() {
  /**
   * EventDao_Impl is an import alias for DatabaseAdapters. One instance is created on the first
   * eventDao() call, and Kotlin's synchronized lazy shares it across threads.
   */
  private val eventDao: Lazy<EventDao> = lazy {
    EventDao_Impl(this)
}

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Unlike ActionDatabase_Impl, this passes no second argument to RoomSchemaDelegate.
    val _openDelegate: RoomOpenDelegate = RoomSchemaDelegate(this)
    return _openDelegate
  }

  public override fun clearAllTables() {
    // The false argument tells Room there are no foreign keys to switch off before clearing
    // CustomTrackerEvent.
    super.performClear(false, "CustomTrackerEvent")
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
    // No shadow tables or views are listed, so only CustomTrackerEvent triggers invalidation.
    val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CustomTrackerEvent")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // EventDao is registered with an empty list, so Room requires no type converters for it.
    _typeConvertersMap.put(EventDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: LinkedHashSet<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // No auto-migrations exist, so the schema change from 1 to 2 relies on the manual
    // MIGRATION_1_2 given to the builder.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the lazily built DAO, which is the same object on every call.
   */
  public override fun eventDao(): EventDao = this.eventDao.value
}
