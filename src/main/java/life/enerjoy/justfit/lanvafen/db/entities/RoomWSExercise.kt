/*
 * Room row for WSExercise holding one workout entry. All columns default to zero or empty, and an
 * id of 0 gets assigned.
 */
package life.enerjoy.justfit.lanvafen.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WSExercise")
data class RoomWSExercise(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val workoutId: String = "",
    val date: Int = 0,
    val duration: Int = 0,
    val calories: Double = 0.0,
    val workoutType: Int = 0,
    val timestamp: Long = 0L
)
