// Library name: b2.a_2 holds Room's TableInfo.read as compiled code calls it (y(connection, tableName)).
package b2

import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection

object a_2 {
    @JvmStatic fun y(connection: SQLiteConnection, tableName: String): TableInfo = TableInfo.read(connection, tableName)
}
