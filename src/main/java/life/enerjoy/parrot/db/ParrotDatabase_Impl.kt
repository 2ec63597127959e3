package life.enerjoy.parrot.db

import H4.F_2
import I4.g_2
import kotlin.reflect.KClass
import xh.ContentStringsDao
import xh.ContentStringsDao as ContentStringsDao_Impl
import xh.StringsDao
import xh.StringsDao as StringsDao_Impl
import app.json.RoomSchemaDelegate

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ParrotDatabase_Impl : ParrotDatabase() {
  /**
   * Each DAO is built on first access and reused afterwards, so repeated getter calls return the
   * same instance.
   */
  private val _stringsDao: Lazy<StringsDao> = lazy {
    StringsDao_Impl(this)
  }

  private val _contentStringsDao: Lazy<ContentStringsDao> = lazy {
    ContentStringsDao_Impl(this)
  }

  public override fun c(): F_2 = RoomSchemaDelegate(this)

  public override fun b(): g_2 {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Registers the two tables "strings" and "content_strings". The shadow-table and view maps
    // stay empty.
    return g_2(this, _shadowTablesMap, _viewTables, "strings", "content_strings")
  }

  public override fun f(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(StringsDao::class, emptyList())
    _typeConvertersMap.put(ContentStringsDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun e(): Set<*> {
    val _autoMigrationSpecsSet: MutableSet<Any> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are defined, so the specs argument is ignored and an empty list is
   * returned.
   */
  public override fun a(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  public override fun getStringsDao(): StringsDao = _stringsDao.value

  public override fun getContentStringsDao(): ContentStringsDao = _contentStringsDao.value
}
