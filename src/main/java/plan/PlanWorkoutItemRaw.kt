/*
 * Gson-facing form of a plan workout item with a default for every field; toPlanWorkoutItem turns
 * it into a PlanWorkoutItem.
 */
package plan

import com.google.gson.annotations.SerializedName
import app.workout.Workout
import java.util.Date

data class PlanWorkoutItemRaw constructor (
    @field:SerializedName("finished")
    private val finished: Boolean = false,

    @field:SerializedName("selected")
    private val selected: Boolean = false,

    @field:SerializedName("index")
    private val index: Int = 0,

    @field:SerializedName("type")
    private val type: String = "readyDay",

    @field:SerializedName("workout")
    private val workout: Workout? = null,

    @field:SerializedName("day_number")
    private val dayNumber: Int? = 1,

    @field:SerializedName("finished_date")
    private val finishedDate: Long? = null,

    @field:SerializedName("phase_type")
    private val phaseType: Int = 4,
) {

    /**
     * WorkoutType.valueOf throws when type matches no enum name. A null workout becomes Workout()
     * and a null day becomes 1. The phase is matched on each entry's value, falling back to
     * unknown. A null finished_date becomes the time of conversion, so converting the same raw
     * item twice can give two different dates.
     */
    fun toPlanWorkoutItem(): PlanWorkoutItem = PlanWorkoutItem(
        finished = finished,
        selected = selected,
        index = index,
        type = WorkoutType.valueOf(type),
        workout = workout ?: Workout(),
        dayNumber = dayNumber ?: 1,
        finishedDate = Date(finishedDate ?: System.currentTimeMillis()),
        phaseType = PhaseType.entries.find { it.value == phaseType } ?: PhaseType.unknown
    )
}
