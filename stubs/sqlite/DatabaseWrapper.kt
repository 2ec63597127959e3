// Stand-in for androidx.sqlite's FrameworkSQLiteDatabase as WorkoutComposables.wrapDatabase (a copy of the framework open
// helper's getWrappedDb) uses it: database is the platform database it wraps (the library keeps it private); every
// SupportSQLiteDatabase call is handed on to the library's own wrapper of it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sqlite

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

class DatabaseWrapper(val database: SQLiteDatabase) : SupportSQLiteDatabase by FrameworkSQLiteDatabase(database)
