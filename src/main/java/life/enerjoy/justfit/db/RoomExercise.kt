/*
 * Exercise row keyed by composeId, which by default joins id and timestamp: id "a" with timestamp
 * 42 gives "a42".
 */
package life.enerjoy.justfit.db

import androidx.room.Entity

@Entity(
    tableName = "exercise",
    primaryKeys = ["composeId"],
)
data class RoomExercise(
    val dataTag : Int = 0,
    val duration : Int = 0,
    val calories : Double = 0.0,
    val id : String = "",
    val type : Int = 0,
    val timestamp : Long = 0L,
    val composeId : String = id + timestamp,
    val round : Int = 0,
)
