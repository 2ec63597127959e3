package app.common

import app.model.type.WorkoutPlayUiState
import app.workout.Workout
import app.workout3.WorkoutPlayer
import kotlin.jvm.internal.Ref
import workout2.WorkoutExperienceRestoreState

/**
 * Publishes a freshly built plan to the workout player's ui state (WorkoutSuspendLambda kind 23, kind 6): the
 * workout, the player's session id and the counts of play items and exercises; a restored result that is
 * still shown comes back as the pending feedback, with its blocking flag.
 */
internal class PlayerStateUpdate(
    private val workout: Workout,
    private val player: WorkoutPlayer,
    private val actionCount: Ref.IntRef,
    private val exerciseCount: Ref.IntRef,
    private val restore: WorkoutExperienceRestoreState?,
    private val kind: Int,
) : (WorkoutPlayUiState) -> WorkoutPlayUiState {
    override fun invoke(state: WorkoutPlayUiState): WorkoutPlayUiState {
        if (kind != 6) return state
        val shown = if (player.resultShown) restore?.pendingFeedback else null
        return state.copy(
            workoutId = workout.id,
            workoutName = workout.name,
            workoutSessionId = player.sessionId,
            actionSize = actionCount.element,
            actionSizeOfExercise = exerciseCount.element,
            feedback = shown,
            feedbackBlocksPlayback = shown != null && restore?.feedbackBlocksPlayback == true,
        )
    }
}
