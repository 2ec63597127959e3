// Library name: V7.e_2 is Room's EntityInsertAdapter with its members as compiled code names them
// (o createQuery, i bind, insertAll the list insert, insertAndReturnIds the ids of a list insert), merged with two helpers: u getColumnIndexOrThrow and j Modifier.clip.
package V7

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

abstract class e_2 : EntityInsertAdapter<Any>() {
    abstract fun o(): String

    abstract fun i(statement: SQLiteStatement, entity: Any)

    override fun createQuery(): String = o()

    override fun bind(statement: SQLiteStatement, entity: Any) = i(statement, entity)

    /** insert(connection, entities): one row for each entity of the list. */
    @Suppress("UNCHECKED_CAST")
    fun insertAll(connection: SQLiteConnection, entities: Iterable<*>) = insert(connection, entities as Iterable<Any>)

    /** insert(connection, entity): one row. */
    fun insertEntity(connection: SQLiteConnection, entity: Any) = insert(connection, entity)

    /** insertAndReturnIdsList(connection, entities): the new row ids in list order. */
    @Suppress("UNCHECKED_CAST")
    fun insertAndReturnIds(connection: SQLiteConnection, entities: Collection<*>): List<Long> =
        insertAndReturnIdsList(connection, entities as Collection<Any>)

    companion object {
        /** Room's getColumnIndexOrThrow. */
        @JvmStatic fun u(statement: SQLiteStatement, name: String): Int =
            androidx.room.util.getColumnIndexOrThrow(statement, name)

        /** Modifier.clip(shape). */
        @JvmStatic fun j(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    }
}
