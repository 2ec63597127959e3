/*
 * Room row for WSUserWeight holding a weight per date. An id of 0 gets assigned, and updateTime is
 * stamped at construction.
 */
package life.enerjoy.justfit.lanvafen.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WSUserWeight")
data class RoomWSUserWeight(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val weight: Double,
    val date: Int,
    val version: Int = 0,
    val updateTime: Long = System.currentTimeMillis()
)
