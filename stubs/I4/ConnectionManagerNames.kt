// Library names and a stand-in for Room's connection set-up as app.compose.LambdaDispatcher2 kind 4 (Room's
// DriverWrapper.open merged into the app) names them: DatabaseConfiguration (g its journalMode),
// RoomDatabase.JournalMode; I4.p_2 stands in for BaseRoomConnectionManager's private open state and steps (a configured,
// b initializing, c the configuration, d the open delegate; a(manager, connection) the first open's set-up, b(connection)
// the busy timeout), which Room keeps private.
package I4

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

val DatabaseConfiguration.g: RoomDatabase.JournalMode get() = journalMode

class p_2(
    @JvmField val c: DatabaseConfiguration,
    @JvmField val d: H4.F_2,
) {
    @JvmField var a: Boolean = false
    @JvmField var b: Boolean = false

    companion object {
        /**
         * The first open of a file: journal mode, synchronous flag and busy timeout, then the schema at the open
         * delegate's version (created on a new file; on an older one the tables are dropped and created again), then
         * the delegate's open. The manager counts as configured afterwards.
         */
        @JvmStatic
        fun a(manager: p_2, connection: SQLiteConnection) {
            val wal = manager.c.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
            connection.execSQL(if (wal) "PRAGMA journal_mode = WAL" else "PRAGMA journal_mode = TRUNCATE")
            connection.execSQL(if (wal) "PRAGMA synchronous = NORMAL" else "PRAGMA synchronous = FULL")
            b(connection)
            val delegate = manager.d
            val statement = connection.prepare("PRAGMA user_version")
            val version = try { if (statement.step()) statement.getLong(0).toInt() else 0 } finally { statement.close() }
            if (version != delegate.version) {
                connection.execSQL("BEGIN EXCLUSIVE TRANSACTION")
                try {
                    if (version != 0) delegate.c(connection)
                    delegate.a(connection)
                    delegate.r(connection)
                    connection.execSQL("PRAGMA user_version = ${delegate.version}")
                    connection.execSQL("END TRANSACTION")
                } catch (e: Throwable) {
                    connection.execSQL("ROLLBACK TRANSACTION")
                    throw e
                }
            }
            delegate.s(connection)
            manager.a = true
        }

        /** Waits for a locked database instead of failing at once. */
        @JvmStatic
        fun b(connection: SQLiteConnection) {
            connection.execSQL("PRAGMA busy_timeout = 3000")
        }
    }
}
