// Stand-ins for androidx.sqlite's framework open helper (FrameworkSQLiteOpenHelper, its fields private) and its private
// OpenHelper, as app.dispatch3.ThunkDispatcher kind 5 (the helper's lazy delegate) builds one: the factory holds the context,
// name, callback and write-ahead flag; the open helper hands each platform open step to the callback with the database
// wrapped once (the wrapper kept in the ref holder).
package sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import refs.RefHolder

class DatabaseOpenHelperFactory(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField var writeAheadLoggingEnabled: Boolean,
)

class DatabaseOpenHelper(
    context: Context,
    name: String?,
    private val dbRef: RefHolder,
    private val callback: SupportSQLiteOpenHelper.Callback,
) : SQLiteOpenHelper(context, name, null, callback.version) {

    private fun wrapped(db: SQLiteDatabase): SupportSQLiteDatabase {
        val current = dbRef.ref as DatabaseWrapper?
        if (current == null || current.database != db) {
            dbRef.ref = DatabaseWrapper(db)
        }
        return dbRef.ref as DatabaseWrapper
    }

    override fun onConfigure(db: SQLiteDatabase) = callback.onConfigure(wrapped(db))

    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(wrapped(db))

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(wrapped(db), oldVersion, newVersion)

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onDowngrade(wrapped(db), oldVersion, newVersion)

    override fun onOpen(db: SQLiteDatabase) = callback.onOpen(wrapped(db))

    override fun close() {
        super.close()
        dbRef.ref = null
    }
}
