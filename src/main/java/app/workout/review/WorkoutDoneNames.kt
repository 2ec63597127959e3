package app.workout.review

import androidx.lifecycle.Lifecycle
import app.main.ui.PremiumState
import app.ui2.StringResources
import app.subscribe.DiscountViewModel
import app.subscribe.PromoHelper
import app.user.UserPrefs
import app.workout3.TrainingStreakRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneFragment
import popup.PopupQueue
import ratealert.decision.DecisionDismissed
import ratealert.decision.DecisionResult
import workout.WorkoutSummary
import workout.WorkoutViewModel
import workoutdone.DonePromptHolder
import workoutdone.DonePromptState
import java.text.SimpleDateFormat
import kotlin.coroutines.resume

/*
 * The done page's names as its callbacks in this folder read them (WorkoutDoneFragmentAction, WorkoutDoneAction2,
 * WorkoutDoneFlowLambda): the page's own members under the names the compiled callbacks give them.
 */

/** The share click's follow-up (kind 0 of WorkoutDoneFragmentAction, after DonePage_Share_Click): the share card. */
fun WorkoutDoneFragment.reportDonePageEvent() = showShareDialog()

/** The workout's name on the page (WorkoutDoneAction2 0/1): bindCompletionText. */
fun WorkoutDoneFragment.bindSummaryText(workout: app.workout.Workout) = bindCompletionText(workout)

/** When the workout finished (ms): finishedAt. */
val WorkoutViewModel.completedAt: Long get() = finishedAt

/** The finished workout's totals (WorkoutDoneAction2's Workout_Complete/Finish parameters): summary(). */
fun WorkoutViewModel.workoutResultItem(): WorkoutSummary = summary()

/** The number of sets done, the parameter "Workout_Exercise". */
val WorkoutSummary.exerciseCount: Int get() = sets

/** The calories burned, the parameter "Workout_CaloriesBurned". */
val WorkoutSummary.calories: Int get() = kcal

/** The page's popups (WorkoutDoneAction2: nothing is flushed while one shows): the popup queue. */
val WorkoutViewModel.popupState: PopupQueue get() = PopupQueue

/** Whether a popup is showing (the rating prompt checks the same count). */
fun PopupQueue.isShowing(): Boolean = activePopups.size > 0

/** The user's main goal as the offer choice reads it (UserPrefs.getUserMainGoal). */
val UserPrefs.userMainGoal get() = UserPrefs.getUserMainGoal()

/** The days the user signed in (trained), yyyyMMdd, as the streak keeps them. */
fun TrainingStreakRepository.signInDays(): List<Int> = streakDays

/** The last sign-in day as a time (ms; 0 when there is none), as firstDayTime reads the first. */
fun TrainingStreakRepository.lastSignInDate(): Long {
    val days = streakDays
    if (days.isEmpty()) return 0
    return SimpleDateFormat("yyyyMMdd", StringResources.currentLocale()).parse("${days.last()}")?.time ?: 0
}

/** The offer for the done page, if any (PromoHelper.forTiming(WorkoutDone)). */
fun PromoHelper.forWorkoutDone() = forTiming(app.placement.InAppPlacement.WorkoutDone)

/** The request to show an offer card (shown, style, placement): the discount model's showOfferIdCard. */
val DiscountViewModel.promoRequest get() = showOfferIdCard

/**
 * The done page's prompts in order (WorkoutDoneFlowLambda): while the rating prompt was not shown and [ratingReady]
 * says so, [showRating] is handed a callback and this waits for its decision; a shown (dismissed) alert marks the
 * prompt Shown and ends here. Otherwise, when [firstReady] says so, [firstStep] runs.
 */
@Suppress("UNCHECKED_CAST")
suspend fun DonePromptHolder.awaitAndInvoke(
    ratingReady: Function0<*>,
    showRating: Function1<*, *>,
    firstReady: Function0<*>,
    firstStep: suspend (CoroutineScope) -> Unit,
) {
    if (value == DonePromptState.NotShown && ratingReady() == true) {
        val decision = suspendCancellableCoroutine<DecisionResult> { continuation ->
            (showRating as (Any?) -> Any?)({ result: DecisionResult -> if (continuation.isActive) continuation.resume(result) })
        }
        if (decision == DecisionDismissed) {
            value = DonePromptState.Shown
            return
        }
    }
    if (firstReady() == true) coroutineScope { firstStep(this) }
}

/**
 * The done page's step after the prompts (WorkoutDoneFlowLambda): while the page's view is started, the achievement
 * queue is flushed and the page moves on (WorkoutDoneFragmentAction 1), as UiEffectCoroutine kind 3 ends.
 * [completionPercent] is not read (kind 3 hands it to WorkoutActivity.handleWorkoutDone, which no file holds).
 */
@Suppress("unused")
class WorkoutDoneSuspendLambda(
    private val fragment: WorkoutDoneFragment,
    private val owner: androidx.lifecycle.LifecycleOwner,
    private val activity: life.enerjoy.justfit.feature.workout.ui.WorkoutActivity,
    private val completionPercent: Double,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        achievement.AchievementManager.flushQueue(WorkoutDoneFragmentAction(fragment, 1))
    }
}
