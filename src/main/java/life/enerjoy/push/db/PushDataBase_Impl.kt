package life.enerjoy.push.db

import H4.F_2
import I4.g_2
import kotlin.reflect.KClass
import pushdao.PushDao
import pushdao.PushDao_Impl
import app.json.RoomSchemaDelegate

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PushDataBase_Impl : PushDataBase() {
  /**
   * Built on the first getPushDao call and reused afterwards.
   */
  private val _pushDao: Lazy<PushDao> = lazy {
    PushDao_Impl(this)
  }

  public override fun c(): F_2 = RoomSchemaDelegate(this)

  public override fun b(): g_2 {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Registers the single table "push", with no shadow or view tables.
    return g_2(this, _shadowTablesMap, _viewTables, "push")
  }

  public override fun f(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(PushDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun e(): Set<*> {
    val _autoMigrationSpecsSet: MutableSet<Any> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are defined, so the specs argument is ignored.
   */
  public override
      fun a(autoMigrationSpecs: LinkedHashMap<*, *>):
      List<*> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  public override fun getPushDao(): PushDao = _pushDao.value
}
