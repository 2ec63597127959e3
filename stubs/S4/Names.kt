// Library names: androidx.sqlite under short names (SQLiteConnection, SQLiteStatement) and
// SQLiteStatement's bind members as compiled code names them: c bindDouble, e bindLong, f bindNull, t bindText.
package S4

import androidx.sqlite.SQLiteStatement

fun SQLiteStatement.c(index: Int, value: Double) = bindDouble(index, value)
fun SQLiteStatement.e(index: Int, value: Long) = bindLong(index, value)
fun SQLiteStatement.f(index: Int) = bindNull(index)
fun SQLiteStatement.t(index: Int, value: String) = bindText(index, value)
fun SQLiteStatement.e(index: Int, value: Int) = bindLong(index, value.toLong())
