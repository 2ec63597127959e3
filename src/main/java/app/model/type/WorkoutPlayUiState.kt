/*
 * Holds one immutable snapshot of a workout player screen: the workout and session ids, the action
 * counts, the current and next action, the preview-or-exercise play type, the countdown, any
 * feedback, and the prev/next, pause, finish and skip flags. isCountdownFinished and
 * getPlayActionCount read playType to choose between the action's preview time and its exercise
 * time. copyWith builds a new snapshot from an old one, and a bitmask chooses which fields keep
 * their old values.
 */
package app.model.type

import state.UiState
import workout2.WorkoutFeedback
import workout2.WorkoutPlayAction

/**
 * paused, finished and skipping have defaults and no copyWith parameter, so copyWith always
 * carries them over from the source state.
 */
data class WorkoutPlayUiState(

    val workoutId: String,
    val workoutName: String,
    val workoutSessionId: String,

    val actionSize: Int,
    val actionSizeOfExercise: Int,
    val trainingState: TrainingState,
    val playAction: WorkoutPlayAction,
    val playNextAction: WorkoutPlayAction?,
    val playType: PlayType,
    val countdownTime: Int,
    val playbackInstanceId: String,
    val feedback: WorkoutFeedback?,
    val feedbackBlocksPlayback: Boolean,

    val hasPrev: Boolean,
    val hasNext: Boolean,
    /** The player stopped at the user's pause while playing. */
    val paused: Boolean = false,
    /** The session ended; the screen closes. */
    val finished: Boolean = false,
    /** A skip asked for during feedback is being carried out. */
    val skipping: Boolean = false,
    ) : UiState {

        /**
         * True only in Preview, and only when countdownTime exactly equals playAction.previewTime.
         * With previewTime 10, a countdown of 10 gives true and 9 or 11 give false. Every other
         * playType gives false.
         */
        fun isCountdownFinished(): Boolean {
            return if (playType == PlayType.Preview) {
                countdownTime == (playAction.previewTime)
            } else false
        }

        /**
         * Returns the duration for the current phase: previewTime while playType is Preview, and
         * exerciseTime for every other play type.
         */
        fun getPlayActionCount(): Int {
            return if (playType == PlayType.Preview) {
                playAction.previewTime
            } else playAction.exerciseTime
        }

    /**
     * With mask 0 every field comes from the arguments, and a null String or type argument whose
     * bit is clear throws from !!. With mask 1 + 512 = 513, workoutId and countdownTime stay and
     * the rest are replaced. Mask 32767 sets all fifteen bits and returns a copy equal to state.
     */
    companion object {
        /**
         * A copy of [state] with the given fields; a field whose bit (1 = workoutId ... 16384 = hasNext, in parameter
         * order) is set in [mask] keeps the state's value (app.database.dao.MultiCaseLambda kinds 25/26).
         */
        @JvmStatic
        fun copyWith(
            state: WorkoutPlayUiState, workoutId: String?, workoutName: String?, workoutSessionId: String?,
            actionSize: Int, actionSizeOfExercise: Int, trainingState: TrainingState?, playAction: WorkoutPlayAction?,
            playNextAction: WorkoutPlayAction?, playType: PlayType?, countdownTime: Int, playbackInstanceId: String?,
            feedback: WorkoutFeedback?, feedbackBlocksPlayback: Boolean, hasPrev: Boolean, hasNext: Boolean, mask: Int,
        ): WorkoutPlayUiState = state.copy(
            workoutId = if (mask and 1 != 0) state.workoutId else workoutId!!,
            workoutName = if (mask and 2 != 0) state.workoutName else workoutName!!,
            workoutSessionId = if (mask and 4 != 0) state.workoutSessionId else workoutSessionId!!,
            actionSize = if (mask and 8 != 0) state.actionSize else actionSize,
            actionSizeOfExercise = if (mask and 16 != 0) state.actionSizeOfExercise else actionSizeOfExercise,
            trainingState = if (mask and 32 != 0) state.trainingState else trainingState!!,
            playAction = if (mask and 64 != 0) state.playAction else playAction!!,
            playNextAction = if (mask and 128 != 0) state.playNextAction else playNextAction,
            playType = if (mask and 256 != 0) state.playType else playType!!,
            countdownTime = if (mask and 512 != 0) state.countdownTime else countdownTime,
            playbackInstanceId = if (mask and 1024 != 0) state.playbackInstanceId else playbackInstanceId!!,
            feedback = if (mask and 2048 != 0) state.feedback else feedback,
            feedbackBlocksPlayback = if (mask and 4096 != 0) state.feedbackBlocksPlayback else feedbackBlocksPlayback,
            hasPrev = if (mask and 8192 != 0) state.hasPrev else hasPrev,
            hasNext = if (mask and 16384 != 0) state.hasNext else hasNext,
        )
    }
}
