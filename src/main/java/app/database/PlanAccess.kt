package app.database

import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan

/** The stored plan of this path (ScheduleViewModel reads its reminder days). */
fun String.getAchievement(): RoomWSPlan? = DatabaseAccess.findPlan(this)

/** Stores this plan; an update goes through the plan sync, so the change is uploaded. */
fun RoomWSPlan.savePlan(isUpdate: Boolean) = DatabaseAccess.savePlan(this, isUpdate)
