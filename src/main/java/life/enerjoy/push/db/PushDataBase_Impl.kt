/*
 * Concrete Room database for the single "push" table. The PushDao is created lazily on the first
 * getPushDao call and then reused. Opening goes through RoomSchemaDelegate. The invalidation
 * tracker and clearAllTables both name only "push". No type converters, auto-migration specs or
 * auto-migrations are declared.
 */
package life.enerjoy.push.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import pushdao.PushDao
import pushdao.PushDao_Impl
import app.json.RoomSchemaDelegate

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PushDataBase_Impl : PushDataBase() {
  private val _pushDao: Lazy<PushDao> = lazy {
    // Kotlin lazy's default synchronized mode yields one PushDao_Impl per database, even under
    // concurrent first calls.
    PushDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker = RoomSchemaDelegate(this)

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Must list the same tables as clearAllTables; the empty maps mean there are no shadow or view
    // tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "push")
  }

  override fun clearAllTables() {
    super.performClear(false, "push")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // PushDao maps to an empty list, so it requires no type converters.
    _typeConvertersMap.put(PushDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getPushDao(): PushDao = _pushDao.value
}
