/*
 * Implements TSInstanceDB for Room over five tables. Each DAO accessor reads a Lazy built from
 * InstanceDaoFactory with this database and its own index, so a DAO is created on first use and
 * then reused. clearAllTables and the invalidation tracker name the same five tables, and
 * RoomSchemaDelegate supplies the open logic.
 */
package life.enerjoy.testsolution.room

import app.database.dao.ActionQueries
import app.database.dao.AlarmQueries
import app.database.dao.ChallengeQueries
import app.database.dao.DeviceQueries
import app.database.dao.EventQueries
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import factories.InstanceDaoFactory
import app.json.RoomSchemaDelegate
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class TSInstanceDB_Impl : TSInstanceDB() {
  /**
   * Indexes 0 to 4 pair with the five accessors at the end of the class; a factory result of the
   * wrong type fails there with a ClassCastException.
   */
  @JvmField
  public val lazyAppForeverPrideTroDao: Lazy<Any> =
      lazy(InstanceDaoFactory(this, 0))

  @JvmField
  public val lazyClientEtMetaDao: Lazy<Any> =
      lazy(InstanceDaoFactory(this, 1))

  @JvmField
  public val lazyDefaultPrideTroDao: Lazy<Any> =
      lazy(InstanceDaoFactory(this, 2))

  @JvmField
  public val lazyEtInfoDao: Lazy<Any> =
      lazy(InstanceDaoFactory(this, 3))

  @JvmField
  public val lazyIssueMetaDao: Lazy<Any> =
      lazy(InstanceDaoFactory(this, 4))

  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = RoomSchemaDelegate(this)
    return _openDelegate
  }

  public override fun clearAllTables() {
    // Deletes rows from all five tables; false is passed as Room's foreign-key flag.
    super.performClear(false, "app_forever_issue_chances", "client_et_metas", "default_issue_chances", "et_infos", "issue_metas")
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Empty maps mean no shadow tables or views, so change notifications cover only the five named
    // tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_forever_issue_chances", "client_et_metas", "default_issue_chances", "et_infos", "issue_metas")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Every DAO is mapped to an empty list, so none requires a type converter.
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(ActionQueries::class, emptyList())
    _typeConvertersMap.put(AlarmQueries::class, emptyList())
    _typeConvertersMap.put(ChallengeQueries::class,
        emptyList())
    _typeConvertersMap.put(DeviceQueries::class, emptyList())
    _typeConvertersMap.put(EventQueries::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs are declared, and createAutoMigrations ignores its argument and
    // returns an empty list.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each cast relies on the factory index above producing this type.
   */
  public override fun appForeverPrideTroDao(): ActionQueries = lazyAppForeverPrideTroDao.value as ActionQueries

  public override fun clientEtMetaDao(): AlarmQueries = lazyClientEtMetaDao.value as AlarmQueries

  public override fun defaultPrideTroDao(): ChallengeQueries = lazyDefaultPrideTroDao.value as ChallengeQueries

  public override fun etInfoDao(): DeviceQueries = lazyEtInfoDao.value as DeviceQueries

  public override fun issueMetaDao(): EventQueries = lazyIssueMetaDao.value as EventQueries
}
