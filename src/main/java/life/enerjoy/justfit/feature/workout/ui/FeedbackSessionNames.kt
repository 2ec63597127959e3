package life.enerjoy.justfit.feature.workout.ui

import app.activities2.ReviewViewModel
import app.holder.ResourceHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The post-workout feedback session as the feedback pages read it from the shared ReviewViewModel
 * (PostWorkoutFeedbackQuestionFragment / PostWorkoutFeedbackSolutionFragment): the decision WorkoutActivity built once
 * (postWorkoutFeedbackDecision); null before it is built.
 */
val ReviewViewModel.stateHolder: ResourceHolder? get() = postWorkoutFeedbackDecision

/** The decision's feedback context (the PostWorkoutFeedbackContext WorkoutActivity built it with: its first). */
val ResourceHolder.feedbackContext: Any? get() = first

/**
 * The review page's type (WorkoutDoneLossWeightReviewFragment's title: 28 picks the workout-style text, any other the
 * loss-weight text): the type of the workout this session plays (WorkoutActivity's KEY_ARG_WORKOUT_TYPE).
 */
val ReviewViewModel.reviewType: Flow<Int> get() = flowOf(workoutType)

/**
 * WorkoutActivity sets whether this workout may get the plan-completion feedback (English, a plan workout that is not a
 * mini-game boost, not an excluded path): that is the gate the view model's isPlanCompletionPending() check reads first
 * (isPlanLoaded), which nothing else sets. Reading it back gives the gate, not the whole check.
 */
var ReviewViewModel.isPlanCompletionPending: Boolean
    get() = isPlanLoaded
    set(value) {
        isPlanLoaded = value
    }

/**
 * Whether the post-workout decision starts at its Trustpilot step (WorkoutActivity.startMusicIfEligible, after the
 * workout job has resolved the plan status): the plan-completion feedback is pending.
 */
fun ReviewViewModel.shouldShowTrustpilot(): Boolean = isPlanCompletionPending()
