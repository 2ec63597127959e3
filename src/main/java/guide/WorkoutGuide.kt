package guide

/**
 * A workout's guide, made by workoutflow.GuideFactory for a program, stage and workout; its job (tasks.IndexedTask
 * kind 7) hands it the player's screen states, the last of which it holds.
 */
class WorkoutGuide(val program: Any?, val stage: Any?, val workout: Any?) {
    var state: Any? = null
        private set

    fun onState(state: Any?) {
        this.state = state
    }
}
