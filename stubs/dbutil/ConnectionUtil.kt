// Library name: Room's DBUtil as compiled DAO code calls it (changesCount = getTotalChangedRows).
package dbutil

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

object ConnectionUtil {
    /** The number of rows that the connection's last statement changed. */
    @JvmStatic
    fun changesCount(connection: SQLiteConnection): Int = getTotalChangedRows(connection)
}
