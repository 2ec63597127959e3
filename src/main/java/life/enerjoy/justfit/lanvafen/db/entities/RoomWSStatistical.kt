/*
 * Room row for WSStatistical holding one date's duration and calories. An id of 0 gets assigned,
 * and updateTime defaults to construction time.
 */
package life.enerjoy.justfit.lanvafen.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WSStatistical")
data class RoomWSStatistical(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val date: Int,
    val duration: Int,
    val calories: Double,
    val version: Int = 0,
    val updateTime: Long = System.currentTimeMillis()
)
