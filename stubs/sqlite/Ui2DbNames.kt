// Library names: androidx.sqlite's connection and statement under the names that app.beatmap.CursorUtil's
// insert adapter and column lookups use.
package sqlite

typealias DbConnection = androidx.sqlite.SQLiteConnection
typealias DbStatement = androidx.sqlite.SQLiteStatement
