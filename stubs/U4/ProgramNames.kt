// Library name: sqlite-framework's FrameworkSQLiteProgram(program) under the name U4.i_2 (see T4.c_2).
package U4

import android.database.sqlite.SQLiteProgram

fun i_2(program: SQLiteProgram): T4.c_2 = T4.c_2(program)
