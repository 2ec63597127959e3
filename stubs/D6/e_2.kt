// Library names: D6.e_2 holds merged library helpers as compiled code calls them (G androidx.sqlite's
// execSQL); D6.o_2 is Room's RoomOpenDelegate.ValidationResult(isValid, expectedFoundMsg).
package D6

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

typealias o_2 = androidx.room.RoomOpenDelegate.ValidationResult

object e_2 {
    /** SQLiteConnection.execSQL(sql). */
    @JvmStatic fun G(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
