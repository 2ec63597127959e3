package session.db

import androidx.room.Room
import app.mainthread.MainThreadHelper
import life.enerjoy.testsolution.room.TSInstanceDB

/**
 * The test-solution database shared by the process ("ts_instance.db"), opened on first use; the
 * stores reach it as [database] or instance.database().
 */
object AppDatabaseHolder {
    val database: TSInstanceDB by lazy {
        Room.databaseBuilder(MainThreadHelper.getMainContext(), TSInstanceDB::class.java, "ts_instance.db")
            .allowMainThreadQueries()
            .build()
    }

    @JvmStatic
    val instance: AppDatabaseHolder get() = this

    fun database(): TSInstanceDB = database
}
