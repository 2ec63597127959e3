/*
 * Writes one row through each sync DAO of the database DatabaseAccess.getDatabase() opens, under
 * Robolectric with the secure-device and start-instrumentation shadows, and reads it back by its
 * key. The achievement, plan and weight rows are also updated before the read, so the assertions
 * check the update rather than the insert. The activity row goes in through
 * DatabaseAccess.insertActivity and comes out through Room's performBlocking running a
 * DbQueryAction for the day.
 */
package app.database

import androidx.room.util.performBlocking
import app.achievement.dao.DbQueryAction
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSAchievement
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSActivities
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSStatistical
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSUserWeight
import life.enerjoy.justfit.main.ShadowSecureDevice
import life.enerjoy.justfit.main.ShadowStartInstrumentation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's sync database, opened as the app opens it: each DAO reads back what it wrote and updated. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSecureDevice::class, ShadowStartInstrumentation::class])
class DatabaseAccessTest {

    @Test
    fun eachSyncDaoReadsBackWhatItWrote() {
        val db = DatabaseAccess.getDatabase()
        db.achievementDao().insertAchievement(RoomWSAchievement(achievementType = "exercise", achievementValue = "d7", timestamp = 5))
        // updateStatus(7, type, value) sets the version of the row matched by that type and value,
        // so the lookup by the same pair reads version 7.
        db.achievementDao().updateStatus(7, "exercise", "d7")
        assertEquals(7, db.achievementDao().findByUserAndType("exercise", "d7").version)

        // finishDays starts at 3. updatePlanStatus(4, key) gives version 4 and leaves finishDays
        // at 3, as the pair asserted below shows.
        db.planDao().insertPlan(RoomWSPlan(0, "plan/d7", 3, "", "[]", 0, 1))
        db.planDao().updatePlanStatus(4, "plan/d7")
        assertEquals(listOf(3, 4), db.planDao().findPlanByKey("plan/d7").let { listOf(it.finishDays, it.version) })

        // The statistics and weights are found by their day.
        db.statisticalDao().insertStatistical(RoomWSStatistical(date = 20261207, duration = 900, calories = 80.5))
        // A delta of 0.0 demands an exact match. 80.5 is exactly representable as a double, so the
        // round trip leaves no rounding to allow for.
        assertEquals(80.5, db.statisticalDao().findStatistical(20261207).calories, 0.0)

        db.userWeightDao().insertWeight(RoomWSUserWeight(weight = 61.5, date = 20261207))
        // updateWeight gets the stored row copied with only the weight changed, so every other
        // field stays as it was read.
        db.userWeightDao().updateWeight(db.userWeightDao().findWeight(20261207).copy(weight = 60.0))
        assertEquals(60.0, db.userWeightDao().findWeight(20261207).weight, 0.0)

        // A premium user's activity logged by hand, read as the activities page reads the day.
        DatabaseAccess.insertActivity(RoomWSActivities(date = 20261207, name = "Swimming", duration = 30, calories = 270))
        // performBlocking runs the DbQueryAction on the activities DAO's database as a read-only
        // call outside a transaction. Its result comes back untyped, so it is cast to List<*> and
        // each element to RoomWSActivities.
        val day = performBlocking(db.activitiesDao().database, true, false, DbQueryAction(20261207, 0)) as List<*>
        // Only name and calories are compared, as pairs, so fields not set by this test don't
        // enter the comparison.
        assertEquals(listOf("Swimming" to 270), day.map { (it as RoomWSActivities).let { a -> a.name to a.calories } })
    }
}
