package app.workout2

/** PostWorkoutFeedbackSolutionFragment's content (kind 8): the merged compiled content lambda that draws it. */
typealias ComposeContentLambda = hh.ComposeLambda
