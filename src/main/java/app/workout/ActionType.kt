package app.workout

/**
 * An action is an exercise to perform or a rest between exercises (Action.actionType).
 */
enum class ActionType(val value: Int) {
    normal(1),
    rest(2),
}
