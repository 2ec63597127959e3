/*
 * Builds the activities table in an in-memory SQLite database and runs the log's actions against
 * it. DbQueryAction with code 10 reads one day's rows, UpdateActivityAction changes one row by
 * itemId, and DbQueryAction with code 11 deletes one. Each test owns a fresh connection.
 */
package app.activities4

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import app.achievement.dao.DbQueryAction
import app.config.UpdateActivityAction
import life.enerjoy.justfit.db.RoomActivities
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The non-VIP activities log's statements: a day's activities are read, one is edited, one deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivitiesLogSqlTest {
    /**
     * The database is in memory, so every test instance starts from an empty one.
     */
    private val connection: SQLiteConnection = AndroidSQLiteDriver().open(":memory:")

    @After
    fun close() = connection.close()

    @Suppress("UNCHECKED_CAST")
    private fun day(date: Int) = DbQueryAction(date, 10).invoke(connection) as List<RoomActivities>

    @Test
    fun anEditedActivityKeepsItsRowAndADeleteRemovesOnlyItsItem() {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `activities` (`date_tag` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `grayImageName` TEXT NOT NULL, `imageName` TEXT NOT NULL, `calByMin` INTEGER NOT NULL, `name` TEXT NOT NULL, `id` INTEGER NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // Both Walking rows share id 3 but have different itemIds, 1 and 3.
        connection.execSQL("INSERT INTO activities VALUES (20240105, 20, 100, 'g', 'i', 5, 'Walking', 3, 1), (20240105, 10, 80, 'g', 'i', 8, 'Running', 4, 2), (20240106, 15, 75, 'g', 'i', 5, 'Walking', 3, 3)")

        // Walking at 5 kcal a minute, edited to 30 minutes and moved to the next day: 150 kcal.
        UpdateActivityAction(20240106, 30, 5 * 30, 1).invoke(connection)
        // Moving itemId 1 to the next day leaves only itemId 2 on 20240105.
        assertEquals(listOf(2), day(20240105).map { it.itemId })
        val moved = day(20240106).first { it.itemId == 1 }
        assertEquals(30, moved.duration)
        assertEquals(150, moved.calories)

        // Deletes itemId 3; the moved row also has id 3 and the same date, yet it stays, so the
        // delete matches on itemId.
        DbQueryAction(3, 11).invoke(connection)
        assertEquals(listOf(1), day(20240106).map { it.itemId })
    }
}
