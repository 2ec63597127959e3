package app.workout

/** An action's kind as WorkoutSuspendLambda kind 23 filters the rests out: ActionType (Action.kind()). */
typealias ActionKind = ActionType
