/*
 * Reads every row of the content_strings table into a list of ParrotContentStringsEntity. Column
 * positions are looked up by name once, before stepping, and each step then adds one entity built
 * by index.
 */
package rows

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import life.enerjoy.parrot.db.ParrotContentStringsEntity

/**
 * A query run on a database connection, chosen by [kind]. Kind 8 (MultiStateSuspendLambda kind 6, after a language
 * switch) reads every stored content string.
 */
class RowQuery(private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        // This method owns the prepared statement and closes it in the finally block, whether the
        // read completes or throws.
        val statement = connection.prepare("SELECT * FROM content_strings")
        try {
            // Each lookup throws if its column is missing, so a schema without any of these seven
            // columns fails before any row is read.
            val id = getColumnIndexOrThrow(statement, "id")
            val composeId = getColumnIndexOrThrow(statement, "compose_id")
            val projectName = getColumnIndexOrThrow(statement, "project_name")
            val language = getColumnIndexOrThrow(statement, "language")
            val state = getColumnIndexOrThrow(statement, "state")
            val updateUnix = getColumnIndexOrThrow(statement, "update_unix")
            val content = getColumnIndexOrThrow(statement, "content")
            val rows = ArrayList<ParrotContentStringsEntity>()
            // step returns false once the rows run out, so an empty table gives an empty list.
            while (statement.step()) {
                // state is read as a long and narrowed to Int, while id and update_unix stay Long.
                rows.add(
                    ParrotContentStringsEntity(
                        id = statement.getLong(id),
                        composeId = statement.getText(composeId),
                        projectName = statement.getText(projectName),
                        language = statement.getText(language),
                        state = statement.getLong(state).toInt(),
                        updateUnix = statement.getLong(updateUnix),
                        content = statement.getText(content)
                    )
                )
            }
            return rows
        } finally {
            statement.close()
        }
    }
}
