/*
 * Abstract Room database whose one accessor, actionDao, returns a DatabaseHolder.
 */
package life.enerjoy.account.sync.action.db

import androidx.room.RoomDatabase
import app.config.DatabaseHolder

abstract class ActionDatabase : RoomDatabase() {

    abstract fun actionDao(): DatabaseHolder
}
