package app.model.type

import state.UiState
import workout2.WorkoutFeedback
import workout2.WorkoutPlayAction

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
         * This is true only in Preview when countdownTime equals previewTime exactly; every other
         * play type returns false.
         */
        fun isCountdownFinished(): Boolean {
            return if (playType == PlayType.Preview) {
                countdownTime == (playAction.previewTime)
            } else false
        }

        /**
         * Preview counts previewTime and any other type counts exerciseTime. With previewTime 5
         * and exerciseTime 30, this returns 5 or 30.
         */
        fun getPlayActionCount(): Int {
            return if (playType == PlayType.Preview) {
                playAction.previewTime
            } else playAction.exerciseTime
        }
}
