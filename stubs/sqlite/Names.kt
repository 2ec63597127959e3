// Library names: androidx.sqlite under the renamed package sqlite.
package sqlite

typealias SqlConnection = androidx.sqlite.SQLiteConnection
typealias SqlStatement = androidx.sqlite.SQLiteStatement
typealias SQLiteConnection = androidx.sqlite.SQLiteConnection
typealias SQLiteStatement = androidx.sqlite.SQLiteStatement

/** SupportSQLiteDatabase under the name SqlDatabase (account.login.MultiActionFunction kind 14). */
typealias SqlDatabase = androidx.sqlite.db.SupportSQLiteDatabase
