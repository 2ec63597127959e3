package rest

/** The rest page's canvas (its size, scale and whether it is landscape), as SuspendBlock kind 19 names it. */
typealias RestState = app.workout.review.RestCanvas
