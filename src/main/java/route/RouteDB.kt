package route

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.mainthread.MainThreadHelper

/**
 * The local route store: routes, plans, days and progress, one table each. BoostManager.reset
 * clears every table when the user's data is wiped.
 */
class RouteDB private constructor(context: Context) : SQLiteOpenHelper(context, "route.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        TABLES.forEach { db.execSQL("CREATE TABLE IF NOT EXISTS $it (id TEXT PRIMARY KEY, data TEXT)") }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** One table of the store. */
    class TableDao(private val db: RouteDB, val table: String) {
        fun clearAll() {
            db.writableDatabase.delete(table, null, null)
        }
    }

    fun routeDao() = TableDao(this, "route")
    fun planDao() = TableDao(this, "plan")
    fun dayDao() = TableDao(this, "day")
    fun progressDao() = TableDao(this, "progress")

    companion object {
        private val TABLES = listOf("route", "plan", "day", "progress")

        @Volatile
        private var instance: RouteDB? = null

        fun getInstance(): RouteDB = instance ?: synchronized(this) {
            instance ?: RouteDB(MainThreadHelper.getMainContext()).also { instance = it }
        }
    }
}
