// Stand-ins for Room's RoomDatabase close internals (its coroutineScope, prepareClose and connection manager are
// internal) as app.actions.ActionDispatcher2 kind 1 closes a database: the scope is cancelled, the database prepared
// for closing, and the manager's pool closed.
package database

import kotlinx.coroutines.CoroutineScope

typealias DatabaseConnection = AutoCloseable

class ConnectionManager(@JvmField val pool: Any?)

interface SqlDatabase {
    val coroutineScope: CoroutineScope
    val connectionManager: ConnectionManager
    fun prepareClose()
}
