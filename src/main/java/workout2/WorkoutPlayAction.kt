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

    /** The item's index and exercise index as the player's prepare reads them (WorkoutSuspendLambda kind 23). */
    val index: Int
        get() = actionIndex
    val exerciseIndex: Int
        get() = actionIndexOfExercise

    /** Where this item's frames start among all items' frames, concatenated in play order (kind 23 sets it). */
    var frameOffset: Int = 0
}
