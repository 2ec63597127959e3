/*
 * Holds one lazily created WSDatabase and passes activity, plan and achievement reads and writes
 * straight to its DAOs. Every helper reaches the database through getDatabase, so the first call
 * builds it and later calls reuse the same instance.
 */
package app.database

import app.achievement.dao.PlanDao
import app.db.query.ModuleProvider
import life.enerjoy.justfit.lanvafen.db.WSDatabase
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSAchievement
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSActivities
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan

object DatabaseAccess {

    /**
     * Kotlin lazy runs the ModuleProvider initializer once, on the first access to value.
     */
    @JvmField
    val database = lazy(ModuleProvider(29))

    fun getDatabase(): WSDatabase {
        return database.value as WSDatabase
    }

    fun database(): WSDatabase = getDatabase()

    fun insertActivity(room: RoomWSActivities) {
        getDatabase().activitiesDao().insertActivity(room)
    }

    fun savePlan(plan: RoomWSPlan, isUpdate: Boolean) {
        val db = getDatabase()
        // Updates are written through the plan sync wrapper, so they are queued for sync; new
        // plans through planDao.
        if (isUpdate) {
            (ServiceFactory(db, 2).invoke() as PlanDao).insertPlan(plan)
        } else {
            db.planDao().insertPlan(plan)
        }
    }

    fun getAchievement(type: String, value: String): RoomWSAchievement? {
        // login_days is looked up by type alone and value is ignored, while other types match on
        // both type and value.
        return if (type == "login_days") {
            getDatabase().achievementDao().findByKey(type)
        } else {
            getDatabase().achievementDao().findByUserAndType(type, value)
        }
    }

    fun findPlan(path: String): RoomWSPlan? {
        return getDatabase().planDao().findPlanByKey(path)
    }

}
