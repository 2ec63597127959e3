/*
 * Room row for WSActivities describing one activity on a date with its image names. Every column
 * has a default, and an id of 0 gets assigned.
 */
package life.enerjoy.justfit.lanvafen.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WSActivities")
data class RoomWSActivities(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val activitiesId: Int = 0,
    val date: Int = 0,
    val name: String = "",
    val duration: Int = 0,
    val calories: Int = 0,
    val calPerMin: Int = 0,
    val imageName: String = "",
    val grayImageName: String = ""
)
