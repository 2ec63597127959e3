package app.helpers

/**
 * One row of `PRAGMA foreign_key_list`: the key's [id], the column's place in it ([sequence]), the [column] of the
 * table and the [referenceColumn] it points at (Room's TableInfo reader, app.util7's readTableInfo). Ordered by key,
 * then place.
 */
data class ForeignKeyColumn(
    val id: Int,
    val sequence: Int,
    val column: String,
    val referenceColumn: String,
) : Comparable<ForeignKeyColumn> {
    override fun compareTo(other: ForeignKeyColumn): Int {
        val byId = id - other.id
        return if (byId == 0) sequence - other.sequence else byId
    }
}
