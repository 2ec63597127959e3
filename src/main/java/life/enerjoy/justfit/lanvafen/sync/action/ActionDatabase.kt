/*
 * Declares the Room database that gives sync code its action DAO.
 */
package life.enerjoy.justfit.lanvafen.sync.action

import androidx.room.RoomDatabase
import dao.ActionDao

abstract class ActionDatabase : RoomDatabase() {
    abstract fun actionDao(): ActionDao
}
