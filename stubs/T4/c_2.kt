// Stands in for sqlite-framework's internal FrameworkSQLiteProgram: binds values to the platform SQLiteProgram
// (e long, c double, l string, C blob with the index last, f null).
package T4

import android.database.sqlite.SQLiteProgram

class c_2(private val delegate: SQLiteProgram) {
    fun e(index: Int, value: Long) = delegate.bindLong(index, value)
    fun c(index: Int, value: Double) = delegate.bindDouble(index, value)
    fun l(index: Int, value: String) = delegate.bindString(index, value)
    fun C(value: ByteArray, index: Int) = delegate.bindBlob(index, value)
    fun f(index: Int) = delegate.bindNull(index)
}
