/*
 * Immutable value that bundles an Action with the position, timing, screen type, ids and message
 * text of one rest step.
 */
package workout2

import app.workout.Action

data class WorkoutRestAction(
        val action: Action,
        val size: Int,
        val index: Int,
        val exerciseTime: Int,
        val restIndex: Int,
        val restScreenType: RestScreenType,
        val contentId: String,
        val motivationalMessage: String,
        val episodeId: String,
)
