package app.compose

import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneLossWeightReviewFragment

/** Whether the review page's view is there yet (LambdaDispatcher2 kind 23 runs the pending action only then). */
val WorkoutDoneLossWeightReviewFragment.isViewReady: Boolean get() = view != null
