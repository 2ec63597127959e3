// Library name: H4.F_2 is Room's RoomOpenDelegate with its members as compiled code names them:
// a createAllTables, c dropAllTables, r onCreate, s onOpen, t onPostMigrate, u onPreMigrate,
// v onValidateSchema.
package H4

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection

abstract class F_2(version: Int, identityHash: String, legacyIdentityHash: String) :
    RoomOpenDelegate(version, identityHash, legacyIdentityHash) {
    abstract fun a(connection: SQLiteConnection)
    abstract fun c(connection: SQLiteConnection)
    abstract fun r(connection: SQLiteConnection)
    abstract fun s(connection: SQLiteConnection)
    abstract fun t(connection: SQLiteConnection)
    abstract fun u(connection: SQLiteConnection)
    abstract fun v(connection: SQLiteConnection): ValidationResult

    override fun createAllTables(connection: SQLiteConnection) = a(connection)
    override fun dropAllTables(connection: SQLiteConnection) = c(connection)
    override fun onCreate(connection: SQLiteConnection) = r(connection)
    override fun onOpen(connection: SQLiteConnection) = s(connection)
    override fun onPostMigrate(connection: SQLiteConnection) = t(connection)
    override fun onPreMigrate(connection: SQLiteConnection) = u(connection)
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = v(connection)
}
