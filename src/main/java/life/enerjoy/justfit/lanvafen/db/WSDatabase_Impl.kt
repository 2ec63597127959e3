/*
 * Concrete Room database: each DAO accessor builds its implementation from this database on first
 * call and then returns that same instance. Room calls the protected factories while opening;
 * schema work goes to RoomSchemaDelegate, and the invalidation tracker watches the six WS tables
 * that clearAllTables also empties. No auto-migrations are declared.
 */
package life.enerjoy.justfit.lanvafen.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.achievement.dao.AchievementDao
import app.achievement.dao.AchievementDao2 as AchievementDao_Impl
import dao.ActivitiesDao
import dao.ActivitiesDao_Impl
import dao.ExerciseDao
import dao.ExerciseDao_Impl
import app.achievement.dao.PlanDao
import app.achievement.dao.PlanDaoImpl as PlanDao_Impl
import app.achievement.dao.StatisticalDao
import app.achievement.dao.StatisticalDaoImpl as StatisticalDao_Impl
import app.achievement.dao.UserWeightDao
import app.achievement.dao.UserWeightDaoImpl as UserWeightDao_Impl
import kotlin.reflect.KClass
import app.json.RoomSchemaDelegate

class WSDatabase_Impl : WSDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still create just one DAO
   * instance per database.
   */
  private val _achievementDao: Lazy<AchievementDao> = lazy {
    AchievementDao_Impl(this)
  }

  private val _exerciseDao: Lazy<ExerciseDao> = lazy {
    ExerciseDao_Impl(this)
  }

  private val _userWeightDao: Lazy<UserWeightDao> = lazy {
    UserWeightDao_Impl(this)
  }

  private val _statisticalDao: Lazy<StatisticalDao> = lazy {
    StatisticalDao_Impl(this)
  }

  private val _planDao: Lazy<PlanDao> = lazy {
    PlanDao_Impl(this)
  }

  private val _activitiesDao: Lazy<ActivitiesDao> = lazy {
    ActivitiesDao_Impl(this)
  }

  /**
   * Room calls this while opening the database to get the object that creates and checks the
   * schema.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return RoomSchemaDelegate(this)
  }

  /**
   * The empty maps mean no shadow tables and no views. The names must match the entities'
   * tableName values, or writes would not reach observers of that table.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, _viewTables, "WSAchievement", "WSStatistical",
        "WSUserWeight", "WSPlan", "WSExercise", "WSActivities")
  }

  /**
   * Empties the same six tables, so this list must stay in step with the tracker's when a table is
   * added.
   */
  public override fun clearAllTables() {
    super.performClear(false, "WSAchievement","WSStatistical","WSUserWeight","WSPlan","WSExercise","WSActivities")
  }

  /**
   * Maps each DAO to the converter classes it requires. An empty list means none; the activities
   * and exercise lists come from their implementations.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(StatisticalDao::class,
        emptyList())
    _typeConvertersMap.put(AchievementDao::class, emptyList())
    _typeConvertersMap.put(UserWeightDao::class, emptyList())
    _typeConvertersMap.put(PlanDao::class, emptyList())
    _typeConvertersMap.put(ActivitiesDao::class, ActivitiesDao_Impl.getRequiredConverters ())
    _typeConvertersMap.put(ExerciseDao::class, ExerciseDao_Impl.getRequiredConverters ())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations exist, so this set and the list below both stay empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor unwraps its lazy field, so repeated calls return the same DAO.
   */
  public override fun achievementDao(): AchievementDao = _achievementDao.value

  public override fun exerciseDao(): ExerciseDao = _exerciseDao.value

  public override fun userWeightDao(): UserWeightDao = _userWeightDao.value

  public override fun statisticalDao(): StatisticalDao = _statisticalDao.value

  public override fun planDao(): PlanDao = _planDao.value

  public override fun activitiesDao(): ActivitiesDao = _activitiesDao.value
}
