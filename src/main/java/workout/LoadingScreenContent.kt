package workout

/** WSWorkoutLoadingFragment's content (kind 0): the merged compiled content lambda that draws it. */
typealias LoadingScreenContent = hh.ComposeLambda
