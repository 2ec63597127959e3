package plan

import annotations.JsonName
import app.workout.Workout
import java.util.Date

data class PlanWorkoutItemRaw constructor (
    @field:JsonName("finished")
    private val finished: Boolean = false,

    @field:JsonName("selected")
    private val selected: Boolean = false,

    @field:JsonName("index")
    private val index: Int = 0,

    @field:JsonName("type")
    private val type: String = "readyDay",

    @field:JsonName("workout")
    private val workout: Workout? = null,

    @field:JsonName("day_number")
    private val dayNumber: Int? = 1,

    @field:JsonName("finished_date")
    private val finishedDate: Long? = null,

    @field:JsonName("phase_type")
    private val phaseType: Int = 4,
) {

    /**
     * WorkoutType.valueOf throws for a type string with no matching constant. A missing
     * finished_date becomes the conversion time. A phase_type with no matching value maps to
     * unknown.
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
