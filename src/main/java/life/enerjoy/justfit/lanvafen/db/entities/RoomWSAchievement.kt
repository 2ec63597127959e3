/*
 * Room row for WSAchievement holding a type/value pair. An id of 0 lets Room assign one, and
 * updateTime defaults to construction time.
 */
package life.enerjoy.justfit.lanvafen.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WSAchievement")
data class RoomWSAchievement(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val achievementType: String,
    val achievementValue: String,
    val timestamp: Long,
    val version: Int = 0,
    val updateTime: Long = System.currentTimeMillis()
)
