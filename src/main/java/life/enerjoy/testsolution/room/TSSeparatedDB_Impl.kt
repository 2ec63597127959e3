/*
 * Implements TSSeparatedDB for Room over four tables, mirroring TSInstanceDB_Impl but with
 * SeparatedDaoFactory and indexes 0 to 3. DAOs are created on first access and then reused, and
 * the store aliases declared in TSSeparatedDB call these accessors, so an alias and its DAO method
 * return the same object.
 */
package life.enerjoy.testsolution.room

import app.database.dao.BodyMetricQueries
import app.database.dao.GoalQueries
import app.database.dao.HistoryQueries
import app.database.dao.LogQueries
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import factories.SeparatedDaoFactory
import app.json.RoomSchemaDelegate
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class TSSeparatedDB_Impl : TSSeparatedDB() {
  /**
   * Index 0 feeds cloudPrideTroDao; the others follow the accessor order at the end of the class.
   */
  @JvmField
  public val lazyCloudPrideTroDao: Lazy<Any> =
      lazy(SeparatedDaoFactory(this, 0))

  @JvmField
  public val lazyIssueRenewInfoDao: Lazy<Any> =
      lazy(SeparatedDaoFactory(this, 1))

  @JvmField
  public val lazyNewGodEtInfoDao: Lazy<Any> =
      lazy(SeparatedDaoFactory(this, 2))

  @JvmField
  public val lazyUsingChanceDao: Lazy<Any> =
      lazy(SeparatedDaoFactory(this, 3))

  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = RoomSchemaDelegate(this)
    return _openDelegate
  }

  public override fun clearAllTables() {
    // Clears the four tables; false is passed as Room's foreign-key flag.
    super.performClear(false, "cloud_issue_chances", "issue_renew_infos", "new_god_et_infos", "using_chances")
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow tables or views, so invalidation covers only these four tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "cloud_issue_chances",
        "issue_renew_infos", "new_god_et_infos", "using_chances")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // All four DAO types map to empty converter lists.
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(BodyMetricQueries::class, emptyList())
    _typeConvertersMap.put(GoalQueries::class, emptyList())
    _typeConvertersMap.put(HistoryQueries::class, emptyList())
    _typeConvertersMap.put(LogQueries::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Both auto-migration hooks return new empty collections; the specs map passed in is unused.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * A factory value of another type would throw ClassCastException here on first use.
   */
  public override fun cloudPrideTroDao(): BodyMetricQueries = lazyCloudPrideTroDao.value as BodyMetricQueries

  public override fun issueRenewInfoDao(): GoalQueries = lazyIssueRenewInfoDao.value as GoalQueries

  public override fun newGodEtInfoDao(): HistoryQueries = lazyNewGodEtInfoDao.value as HistoryQueries

  public override fun usingChanceDao(): LogQueries = lazyUsingChanceDao.value as LogQueries
}
