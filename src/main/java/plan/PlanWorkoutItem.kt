/*
 * Plan workout row that takes part in DiffItem comparison. Any two PlanWorkoutItems count as the
 * same kind, and their content matches through data-class equality over all eight fields.
 */
package plan

import app.home.DiffItem
import app.workout.Workout
import java.util.Date

data class PlanWorkoutItem constructor(
    val finished: Boolean,
    val selected: Boolean,
    val index: Int,
    val type: WorkoutType,
    val workout: Workout,
    val dayNumber: Int,
    val finishedDate: Date,
    val phaseType: PhaseType
) : DiffItem {
    /**
     * Shorthand for a new item: unfinished, unselected, index 0, PhaseType.unknown, and by default
     * a finishedDate of the moment it is built.
     */
    constructor(type: WorkoutType, workout: Workout, dayNumber: Int, finishedDate: Date = Date())
        : this(false, false, 0, type, workout, dayNumber, finishedDate, PhaseType.unknown)
    override fun isSameKind(other: Any?): Boolean = other is PlanWorkoutItem
    override fun isSameContent(other: Any?): Boolean = this == other
    /**
     * Old selected=false and new selected=true give ["Selected"]; any other change gives an empty
     * list, and a non-PlanWorkoutItem gives null.
     */
    override fun getChangePayload(newItem: DiffItem?): Any? = when (newItem) {
        is PlanWorkoutItem -> ArrayList<Any>().apply { if (selected != newItem.selected) add("Selected") }
        else -> null
    }
}
