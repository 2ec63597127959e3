// Library names: V8.b_2 is a merged class of library helpers under short names: w Room.databaseBuilder,
// D Navigation.findNavController, Y IntSize.toSize (packed), x the app's tryOrNull; and Room's builder members a (addMigrations / addCallback),
// h (allowMainThreadQueries) and b (build). Each hands on to the real one.
package V8

import android.content.Context
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

object b_2 {
    @JvmStatic fun <T : RoomDatabase> w(context: Context, klass: Class<T>, name: String?): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)

    @JvmStatic fun D(view: View): NavController = Navigation.findNavController(view)

    /** The app's tryOrNull merged in here (app.helpers.AppUtils.tryOrNull, as ReceiptSaver calls it): the block's
     *  value, or null when it throws an Exception (Errors propagate). */
    @JvmStatic fun <T> x(block: () -> T): T? = try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** IntSize.toSize() on packed values: width and height as floats. */
    @JvmStatic fun Y(intSize: Long): Long =
        (intSize.shr(32).toInt().toFloat().toRawBits().toLong() shl 32) or
            ((intSize and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
}

fun <T : RoomDatabase> RoomDatabase.Builder<T>.a(migration: Migration): RoomDatabase.Builder<T> = addMigrations(migration)

fun <T : RoomDatabase> RoomDatabase.Builder<T>.a(callback: RoomDatabase.Callback): RoomDatabase.Builder<T> = addCallback(callback)

/** allowMainThreadQueries: setting it true allows queries on the main thread. */
var <T : RoomDatabase> RoomDatabase.Builder<T>.h: Boolean
    get() = throw UnsupportedOperationException("write-only")
    set(value) { if (value) allowMainThreadQueries() }

fun <T : RoomDatabase> RoomDatabase.Builder<T>.b(): T = build()
