package workout

import app.workout.Action
import app.workout.ActionType

/** A part of a workout as its detail list shows it: the warm-up, a round or the cool-down (SectionHeader's titles, in this order). */
enum class SectionType { warmUp, round, coolDown }

/** One section of a workout: its kind and its actions (com.bumptech.glide.ComposeParcelUtils.WorkoutDetailScreen). */
data class WorkoutSection(val type: SectionType, val actions: List<WorkoutAction>)

/**
 * One action's row data (ActionRow): its picture, name, highlighted subtitle, length in seconds and kind (rest or exercise),
 * and its id, by which a row's tap shows the action's explanation (WorkoutListClickHandler kind 1).
 */
data class WorkoutAction(
    val imageUrl: String,
    val name: String,
    val subtitle: String,
    val durationSeconds: Int,
    val type: ActionType,
    val actionId: String = "",
) {
    /** The action of a workout's set as the list shows it. */
    constructor(action: Action) : this(action.coverUrl, action.name, "", action.exerciseDuration, action.actionType, action.id)
}
