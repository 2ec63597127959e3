// Stands in for androidx.sqlite's FrameworkSQLiteDatabase internal reflection holder: SQLiteDatabase's hidden
// getThreadSession method, looked up once (null when the platform has none), as app.guide3.AppSingletonFactory kind 22 reads it.
package app.sqlite

import android.database.sqlite.SQLiteDatabase
import java.lang.reflect.Method

object SqliteReflection {
    val threadSessionMethod: Lazy<Method?> = lazy {
        try {
            SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply { isAccessible = true }
        } catch (t: Throwable) {
            null
        }
    }
}
