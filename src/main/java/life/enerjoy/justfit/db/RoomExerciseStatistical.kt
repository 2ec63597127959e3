/*
 * Exercise totals keyed by all three columns, so only exact duplicates clash.
 */
package life.enerjoy.justfit.db

import androidx.room.Entity

@Entity(
    tableName = "exercise_statistical",
    primaryKeys = ["dataTag", "duration", "calories"], //组合主键
)
data class RoomExerciseStatistical(
    val dataTag : Int = 0,
    val duration : Int = 0,
    val calories : Double = 0.0,
)
