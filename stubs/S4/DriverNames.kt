// Library name: androidx.sqlite's SQLiteDriver and open(fileName) as compiled code names
// it (t), as Room's DriverWrapper.open merged into app.compose.LambdaDispatcher2 (kind 4) calls it.
package S4

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver

fun SQLiteDriver.t(fileName: String): SQLiteConnection = open(fileName)
