/*
 * Checks that RouteDao.clearAll empties the route table only. One row goes into both the route and
 * plan tables of the same RouteDB, and after the clear the counts are 0 and 1.
 */
package route

import android.app.Application
import android.content.ContentValues
import androidx.test.core.app.ApplicationProvider
import app.mainthread.MainThreadHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteDBTest {
    @Test
    fun clearAllEmptiesOnlyItsOwnTable() {
        MainThreadHelper.setMainContext(ApplicationProvider.getApplicationContext<Application>())
        val db = RouteDB.getInstance()
        listOf("route", "plan").forEach {
            // The rows go in through raw SQLite inserts, not the DAO, so clearAll is the only DAO
            // call that touches them.
            db.writableDatabase.insert(it, null, ContentValues().apply { put("id", "p1"); put("data", "{}") })
        }
        db.routeDao().clearAll()
        // COUNT(*) yields one row. moveToFirst positions on it and column 0 holds the count.
        fun count(table: String) = db.readableDatabase.rawQuery("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }
        assertEquals(0, count("route"))
        assertEquals(1, count("plan"))
    }
}
