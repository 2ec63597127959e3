// Library names: androidx.sqlite members as compiled code names them: SQLiteConnection.a0 prepare,
// SQLiteStatement.U step, G getText.
package S4

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

fun SQLiteConnection.a0(sql: String): SQLiteStatement = prepare(sql)
fun SQLiteStatement.U(): Boolean = step()
fun SQLiteStatement.G(index: Int): String = getText(index)
