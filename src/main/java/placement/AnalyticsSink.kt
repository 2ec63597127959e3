package placement

/** The offer placements under the name app.workout.review.WorkoutDoneFragmentAction imports (PromoHelper's own name for them). */
typealias AnalyticsSink = app.placement.InAppPlacement
