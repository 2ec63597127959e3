// Library name: androidx.sqlite's SQLiteConnection under app.sqlite.
package app.sqlite

typealias SQLiteConnection = androidx.sqlite.SQLiteConnection
