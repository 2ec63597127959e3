/*
 * Packs one of four SQL statements into a function of a SQLiteConnection, so it can be passed as
 * the block of Room's performBlocking. The constructor fixes a version, two text keys and an
 * action code, and each invoke() prepares, binds, steps and closes exactly one statement. Code 0
 * updates WSAchievement and code 3 or higher reads a maximum from Action, and both return an Int.
 * Codes 1 and 2 write to Action and return Unit.
 */
package app.achievement.dao

import androidx.sqlite.SQLiteConnection
import androidx.room.util.getTotalChangedRows

class ConnectionOperation(
    val version: Int,
    val scope: String,
    val key: String,
    val action: Int
) : (SQLiteConnection) -> Any {

    /**
     * Same fields in a different argument order, and the differing parameter types keep the two
     * constructors distinct.
     */
    constructor(scope: String, key: String, version: Int, action: Int) : this(version, scope, key, action)

    // action picks the statement: 0 and 2 set a version, 1 deletes older actions, any other reads the highest version
    override fun invoke(connection: SQLiteConnection): Any {
        return when (action) {
            0 -> {
                val sql = "UPDATE WSAchievement SET version = ? WHERE achievement_type=? AND achievement_value=?"
                // Each branch closes its statement in finally, so a failed bind or step still
                // releases it.
                val statement = connection.prepare(sql)
                var result = 0
                try {
                    statement.bindLong(1, version.toLong())
                    statement.bindText(2, scope)
                    statement.bindText(3, key)
                    statement.step()
                    // Read before close, so it counts the rows this UPDATE changed.
                    result = getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
                result
            }
            1 -> {
                // Here version is an exclusive upper bound on action_id: version 10 deletes
                // matching rows with ids up to 9.
                val sql = "DELETE FROM `Action` WHERE action_type = ? AND related_id = ? AND action_id < ?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindText(1, scope)
                    statement.bindText(2, key)
                    statement.bindLong(3, version.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
                // No row count is reported, so performBlocking receives Unit.
                Unit
            }
            2 -> {
                // Stamps every Action row for this type and related id with the version, whatever
                // its action_id.
                val sql = "UPDATE `Action` SET version = ? WHERE action_type = ? AND related_id = ?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindLong(1, version.toLong())
                    statement.bindText(2, scope)
                    statement.bindText(3, key)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            else -> {
                // The bound is inclusive here, unlike the delete: version 10 considers ids up to
                // and including 10.
                val sql = "SELECT MAX(version) FROM `Action` WHERE action_type = ? AND related_id = ? AND action_id <= ?"
                val statement = connection.prepare(sql)
                var result = 0
                try {
                    statement.bindText(1, scope)
                    statement.bindText(2, key)
                    statement.bindLong(3, version.toLong())
                    // An aggregate SELECT yields one row even when nothing matches, so the 0
                    // fallback applies only if step reports no row.
                    result = if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
                result
            }
        }
    }

}
