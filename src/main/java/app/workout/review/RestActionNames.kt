package app.workout.review

import life.enerjoy.justfit.feature.workout.ui.view.WorkoutTopProgressView
import workout2.RestScreenType
import workout2.WorkoutRestAction

// The names FeedbackActionHandler gives WorkoutRestAction's fields. Its two keys line up with WorkoutRestFragment's
// (restIndex:index:type:contentId:action and, without the index, the workout key), and its progress bind with
// WorkoutTopProgressView.updateProgress(size, index, time, timeLeft).
val WorkoutRestAction.screenType: RestScreenType get() = restScreenType
val WorkoutRestAction.exerciseIndex: Int get() = restIndex
val WorkoutRestAction.setIndex: Int get() = index
val WorkoutRestAction.workoutId: String get() = contentId
val WorkoutRestAction.totalSets: Int get() = size
val WorkoutRestAction.roundIndex: Int get() = exerciseTime

/** The custom rest's text: the step's message. */
val WorkoutRestAction.customRestText: String get() = motivationalMessage

/** The rest screen's set progress (FeedbackActionHandler): [updateProgress]. */
fun WorkoutTopProgressView.bind(size: Int, index: Int, time: Int, timeLeft: Int) = updateProgress(size, index, time, timeLeft)
