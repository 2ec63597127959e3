package workout2

import app.workout.Action

data class WorkoutPlayAction(
    val action: Action = Action(),
    val actionIndex: Int = 0,
    val actionIndexOfExercise: Int = 0,
    val restIndex: Int = 0,
    val previewTime: Int = 0,
    val exerciseTime: Int = 0
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var sequenceNumber: Int = 0
}
