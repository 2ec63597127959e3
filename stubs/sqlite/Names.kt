// Library names: androidx.sqlite under the renamed package sqlite.
package sqlite

typealias SQLiteConnection = androidx.sqlite.SQLiteConnection
typealias SQLiteStatement = androidx.sqlite.SQLiteStatement
