package session.db

import android.util.Base64
import core.AppCore
import V8.b
import V8.b_2
import V8.h
import life.enerjoy.testsolution.room.TSSeparatedDB
import java.util.LinkedHashMap
import kotlin.text.Charsets

/**
 * Keeps one [TSSeparatedDB] per login id, opened on first use.
 */
object SeparatedDbCache {

    private val databases: LinkedHashMap<String, TSSeparatedDB> = linkedMapOf()

    private fun openDatabase(id: String) : TSSeparatedDB {
        val encodedId = Base64.encodeToString(
            id.toByteArray(Charsets.UTF_8), Base64.URL_SAFE
        )
        // Each login id gets its own file, so data stays separate per id.
        val dbName = "ts_separate_$encodedId.db"

        val dbBuilder = b_2.w(
            AppCore.app(), TSSeparatedDB::class.java, dbName
        ).apply {
            h = true
        }

        return dbBuilder.b()
    }

    // returns instance of [TSSeparatedDB] for given id.
    // a new instance is created if required, and cached.
    fun getDatabase(idLogin: String): TSSeparatedDB {
        // The lookup is done under the lock so concurrent first calls for one id open the
        // database only once.
        return synchronized(this) {
            databases[idLogin] ?: openDatabase(idLogin).also {
                databases[idLogin] = it
            }
        }
    }

    /** getDatabase under the name that ThunkDispatcher's store lookups use. */
    fun database(idLogin: String): TSSeparatedDB = getDatabase(idLogin)
}
