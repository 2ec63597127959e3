// Library name: androidx.sqlite's connection under the name db.DbConnection that app.compose.SwitchLambda's DAO kinds use.
package db

typealias DbConnection = androidx.sqlite.SQLiteConnection
