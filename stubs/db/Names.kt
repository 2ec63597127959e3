// Library names: androidx.sqlite under the renamed package db.
package db

/** Room's column lookup on a statement (androidx.room.util.SQLiteStatementUtil.getColumnIndex: -1 when absent). */
object StatementColumns {
    @JvmStatic
    fun columnIndexOf(stmt: androidx.sqlite.SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndex(stmt, name)
}

/**
 * Stands in for Room's internal foreign-key row (TableInfo's ForeignKeyWithSequence) under the name that
 * app.helpers.AppUtils.readMigrations builds: id, sequence, from and to columns, ordered by id, then sequence.
 */
class Migration(val id: Int, val from: String, val to: String, val sequence: Int) : Comparable<Migration> {
    override fun compareTo(other: Migration): Int = compareValuesBy(this, other, { it.id }, { it.sequence })
}

/** Room's database builder; the constructor call is Room.databaseBuilder. */
typealias DatabaseBuilder = androidx.room.RoomDatabase.Builder<*>

@Suppress("UNCHECKED_CAST")
fun DatabaseBuilder(context: android.content.Context, klass: Class<*>, name: String?): DatabaseBuilder =
    androidx.room.Room.databaseBuilder(context, klass as Class<androidx.room.RoomDatabase>, name)
