package life.enerjoy.parrot.db

import androidx.room.RoomDatabase
import xh.ContentStringsDao
import xh.StringsDao
import xh.StringsRepository

/**
 * Both DAO getters are implemented in ParrotDatabase_Impl, which creates each one lazily.
 */
abstract class ParrotDatabase : RoomDatabase() {
    abstract fun stringsDao(): StringsDao
    abstract fun contentStringsDao(): ContentStringsDao

    companion object {
        /** The process's one database ("parrot_content.db"): StringsRepository's, which the strings are read from. */
        @JvmStatic
        fun getInstance(): ParrotDatabase = StringsRepository.getDatabase()
    }
}
