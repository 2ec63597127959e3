// Stand-in for a holder that an SQLite open callback fills with the opened database (Room's open delegate keeps the
// SupportSQLiteDatabase it is handed; internal to room-runtime), as account.login.MultiActionFunction kind 14 sets it.
package database

import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseHolder {
    lateinit var database: SupportSQLiteDatabase
}
