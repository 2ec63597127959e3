package app.subscribe

import androidx.sqlite.SQLiteConnection
import dbutil.ConnectionUtil

/**
 * Room statements on AppDatabase's tables that analytics.StartupCoroutine runs through performBlocking (the compiled
 * form of a generated DAO body), chosen by [kind]: 22 and 23 clear the activities and exercise tables (as
 * RoomTaskFunction 19/20 clear WSActivities/WSExercise for a VIP), 24 sums the recorded calories, 25 the durations.
 */
class ActionDispatcher(val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val sql = when (kind) {
            22 -> "DELETE FROM activities"
            23 -> "DELETE FROM exercise"
            24 -> "SELECT SUM(calories) FROM exercise_statistical"
            else -> "SELECT SUM(duration) FROM exercise_statistical"
        }
        val statement = connection.prepare(sql)
        try {
            return when (kind) {
                22, 23 -> {
                    statement.step()
                    ConnectionUtil.changesCount(connection)
                }
                24 -> if (statement.step()) statement.getDouble(0) else 0.0
                else -> if (statement.step()) statement.getLong(0).toInt() else 0
            }
        } finally {
            statement.close()
        }
    }
}
