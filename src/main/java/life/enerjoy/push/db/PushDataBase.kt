/*
 * Room database for push records. It is exposed as a lazily built singleton through getInstance,
 * and getPushDao supplies its DAO.
 */
package life.enerjoy.push.db

import androidx.room.RoomDatabase
import androidx.room.Room
import app.mainthread.MainThreadHelper
import pushdao.PushDao

abstract class PushDataBase : RoomDatabase() {
    abstract fun getPushDao(): PushDao

    companion object {
        /**
         * Volatile, plus the second null check inside synchronized, means concurrent first callers
         * build only one database.
         */
        @Volatile
        private var instance: PushDataBase? = null

        /** One database per process, in the file "notification_sdk.db" (as ModuleProvider kind 16 builds it). */
        fun getInstance(): PushDataBase = instance ?: synchronized(this) {
            // allowMainThreadQueries stops Room from rejecting DAO calls made on the main thread.
            instance ?: Room.databaseBuilder(MainThreadHelper.getMainContext(), PushDataBase::class.java, "notification_sdk.db")
                .allowMainThreadQueries()
                .build()
                .also { instance = it }
        }
    }
}
