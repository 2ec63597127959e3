package app.queries

import androidx.sqlite.SQLiteConnection
import life.enerjoy.testsolution.room.entity.AppForeverPrideTro
import life.enerjoy.testsolution.room.entity.ClientEtMeta
import life.enerjoy.testsolution.room.entity.CloudPrideTro

/**
 * One row of a test-solution table by its key (the block that the stores hand to performBlocking):
 * kind 6 app_forever_issue_chances, 7 client_et_metas, 8 cloud_issue_chances. Null when no row
 * has the key.
 */
class KeyQuery(val key: String, val kind: Int) : Function1<SQLiteConnection, Any?> {
    override fun invoke(connection: SQLiteConnection): Any? {
        val sql = when (kind) {
            6 -> "SELECT * FROM `app_forever_issue_chances` WHERE `id_issue` = ?"
            7 -> "SELECT * FROM `client_et_metas` WHERE `et_key` = ?"
            else -> "SELECT * FROM `cloud_issue_chances` WHERE `id_issue` = ?"
        }
        return connection.prepare(sql).use { statement ->
            statement.bindText(1, key)
            if (!statement.step()) {
                null
            } else when (kind) {
                6 -> AppForeverPrideTro(statement.getText(0), statement.getText(1), statement.getText(2), statement.getText(3), statement.getLong(4) != 0L, statement.getText(5))
                7 -> ClientEtMeta(statement.getText(0), statement.getText(1))
                else -> CloudPrideTro(statement.getText(0), statement.getText(1), statement.getText(2), statement.getText(3), statement.getLong(4) != 0L, statement.getText(5))
            }
        }
    }
}
