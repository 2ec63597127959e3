/*
 * Concrete Room database over the "strings" and "content_strings" tables. Each DAO is created
 * lazily on first request and reused for the life of this database object. Opening goes through
 * RoomSchemaDelegate. The invalidation tracker and clearAllTables name the same two tables. No
 * type converters, auto-migration specs or auto-migrations are declared.
 */
package life.enerjoy.parrot.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import xh.ContentStringsDao
import xh.ContentStringsDao as ContentStringsDao_Impl
import xh.StringsDao
import xh.StringsDao as StringsDao_Impl
import app.json.RoomSchemaDelegate

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ParrotDatabase_Impl : ParrotDatabase() {
  private val _stringsDao: Lazy<StringsDao> = lazy {
    // The import alias names StringsDao itself, so its constructor receives this database. Kotlin
    // lazy's default synchronized mode builds it only once, even under concurrent first calls.
    StringsDao_Impl(this)
  }

  private val _contentStringsDao: Lazy<ContentStringsDao> = lazy {
    ContentStringsDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate = RoomSchemaDelegate(this)

  public override fun clearAllTables() {
    // A new table must be added here and in createInvalidationTracker alike.
    super.performClear(false, "strings", "content_strings")
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "strings", "content_strings")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // Each DAO maps to an empty list, meaning neither requires type converters.
    _typeConvertersMap.put(StringsDao::class, emptyList())
    _typeConvertersMap.put(ContentStringsDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun stringsDao(): StringsDao = _stringsDao.value

  public override fun contentStringsDao(): ContentStringsDao = _contentStringsDao.value
}
