// Library name: androidx.sqlite's connection under sql.DbConnection, as compiled DAO code (MainLambda kind 11) names it.
package sql

typealias DbConnection = androidx.sqlite.SQLiteConnection
