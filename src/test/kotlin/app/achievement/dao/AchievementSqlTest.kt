/*
 * Runs the DAO operation classes directly on a fresh in-memory SQLite connection, with tables that
 * each test creates holding only the columns the statements touch. Each operation is invoked with
 * the connection, and the result is checked both from its return value and by reading the rows
 * back with plain SELECTs.
 */
package app.achievement.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSStatistical
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sync database's statements that the achievement and statistics DAOs run. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AchievementSqlTest {
    /**
     * JUnit makes a new test instance for each test, so each test opens its own empty database.
     */
    private val connection: SQLiteConnection = AndroidSQLiteDriver().open(":memory:")

    @After
    fun close() = connection.close()

    /**
     * Steps to the first row only and reads its first column.
     */
    private fun longOf(sql: String): Long = connection.prepare(sql).use { it.step(); it.getLong(0) }

    @Test
    fun achievementVersionUpdateCountsOnlyTheMatchingRow() {
        connection.execSQL("CREATE TABLE WSAchievement (id INTEGER PRIMARY KEY, achievement_type TEXT, achievement_value TEXT, timestamp INTEGER, version INTEGER, update_time INTEGER)")
        connection.execSQL("INSERT INTO WSAchievement VALUES (1, 'exercise', 'a3', 5, 0, 0), (2, 'exercise', 'b5', 5, 0, 0), (3, 'login_days', 'a3', 5, 0, 0)")

        // Only row 1 matches both the type and the value; row 3 has the same value with another
        // type, and row 2 another value. The call returns 1 row changed.
        assertEquals(1, ConnectionOperation(7, "exercise", "a3", 0).invoke(connection))
        assertEquals(7L, longOf("SELECT version FROM WSAchievement WHERE id = 1"))
        // A sum of zero shows the other two rows kept version 0.
        assertEquals(0L, longOf("SELECT SUM(version) FROM WSAchievement WHERE id <> 1"))
        // A value that no row has updates nothing and returns 0.
        assertEquals(0, ConnectionOperation(7, "exercise", "c1", 0).invoke(connection))
    }

    @Test
    fun actionsBelowTheBoundAreDeletedAndTheHighestVersionIsRead() {
        connection.execSQL("CREATE TABLE `Action` (action_id INTEGER PRIMARY KEY, action_type TEXT, related_id TEXT, version INTEGER)")
        connection.execSQL("INSERT INTO `Action` VALUES (1, 'plan', 'p', 4), (2, 'plan', 'p', 9), (3, 'plan', 'p', 6), (4, 'plan', 'q', 20)")

        // The highest version among the actions up to id 2 of this type and id.
        assertEquals(9, ConnectionOperation("plan", "p", 2, 3).invoke(connection))
        // With 3 as the bound, rows 1 and 2 of plan/p (versions 4 and 9) are deleted, while row 4
        // stays because its id is q.
        ConnectionOperation("plan", "p", 3, 1).invoke(connection)
        // Four rows minus two leaves two.
        assertEquals(2L, longOf("SELECT COUNT(*) FROM `Action`"))
        // With 9 gone, the highest plan/p version up to id 3 is row 3's 6; row 4's 20 never
        // counts, as it belongs to q.
        assertEquals(6, ConnectionOperation("plan", "p", 3, 3).invoke(connection))
    }

    @Test
    fun statisticalRangeIsInclusiveAndVersionFollowsTheDate() {
        connection.execSQL("CREATE TABLE WSStatistical (id INTEGER PRIMARY KEY, date INTEGER, duration INTEGER, calories REAL, version INTEGER, update_time INTEGER)")
        connection.execSQL("INSERT INTO WSStatistical VALUES (1, 20240101, 600, 80.5, 0, 0), (2, 20240102, 300, 40.0, 0, 0), (3, 20240105, 900, 120.0, 0, 0)")

        @Suppress("UNCHECKED_CAST")
        val range = StatisticalQueryFunction(20240102, 20240105, 0).invoke(connection) as List<RoomWSStatistical>
        // Both ends are included: 20240102 and 20240105 come back, while 20240101 falls outside
        // the range.
        assertEquals(listOf(20240102, 20240105), range.map { it.date })
        assertEquals(120.0, range[1].calories, 0.0)

        // Built with a last argument of 1, the same class sets version 3 on the row dated 20240101
        // and returns 1 row changed.
        assertEquals(1, StatisticalQueryFunction(3, 20240101, 1).invoke(connection))
        assertEquals(3L, longOf("SELECT version FROM WSStatistical WHERE date = 20240101"))
    }
}
