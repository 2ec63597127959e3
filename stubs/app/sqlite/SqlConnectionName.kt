// Library name: androidx.sqlite's SQLiteConnection under app.sqlite.SqlConnection (ui.compose.DispatchingFunction1 kinds 7-9).
package app.sqlite

typealias SqlConnection = androidx.sqlite.SQLiteConnection
