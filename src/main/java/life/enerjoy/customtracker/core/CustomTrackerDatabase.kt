/*
 * Room database for tracked events. The first getInstance() builds it once as app_adjust.db, using
 * the context from MainThreadHelper.appContext() and adding MIGRATION_1_2, and later calls reuse
 * that instance.
 */
package life.enerjoy.customtracker.core

import androidx.room.RoomDatabase
import androidx.room.Room
import app.mainthread.MainThreadHelper
import app.json.EventDao
import app.json.IntTriple

abstract class CustomTrackerDatabase : RoomDatabase() {

    companion object {

        @JvmField
        val builderLazy = lazy {
            // MIGRATION_1_2 is declared below, but it is read only when this lazy runs, after
            // companion initialization has finished.
            Room.databaseBuilder(context = MainThreadHelper.appContext(),CustomTrackerDatabase::class.java, "app_adjust.db")
                .addMigrations(MIGRATION_1_2).build()
        }

        @JvmField
        val MIGRATION_1_2 = IntTriple(1, 2, 0)

        fun getInstance(): CustomTrackerDatabase {
            return builderLazy.value
        }
    }

    abstract fun eventDao(): EventDao
}
