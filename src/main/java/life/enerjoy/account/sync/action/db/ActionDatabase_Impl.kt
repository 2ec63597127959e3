package life.enerjoy.account.sync.action.db

import app.config.DatabaseHolder
import app.config.DatabaseHolder_Impl
import app.db.core.ConfigParams
import app.db.migration.ActionHandler
import app.json.RoomSchemaDelegate
import kotlin.reflect.KClass

@Suppress("CLASS_NAME_INCORRECT", "FUNCTION_NAME_INCORRECT", "UNCHECKED_CAST")
public class ActionDatabase_Impl : ActionDatabase() {
  /**
   * Built on first use and reused, so every actionDao() call shares one instance.
   */
  private val actionDao: Lazy<DatabaseHolder> = lazy {
    DatabaseHolder_Impl(this)
}

  public override fun c(): ActionHandler {
    val _openDelegate: ActionHandler = RoomSchemaDelegate(this, 3)
    return _openDelegate
  }

  public override fun b(): ConfigParams {
    val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
    val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    // Both maps stay empty, so no shadow tables or views are declared.
    return ConfigParams(this, _shadowTablesMap, _viewTables, "Action")
  }

  public override fun f(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // The DAO type is registered with an empty converter list.
    _typeConvertersMap.put(DatabaseHolder::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * The spec set and the migration list below are returned empty on every call.
   */
  public override fun e(): Set<KClass<*>> {
    val _autoMigrationSpecsSet: LinkedHashSet<KClass<*>> = LinkedHashSet<KClass<*>>()
    return _autoMigrationSpecsSet
  }

  public override fun a(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>): List<Any> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  public override fun actionDao(): DatabaseHolder = this.actionDao.value
}
