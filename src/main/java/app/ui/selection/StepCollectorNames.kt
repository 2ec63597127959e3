package app.ui.selection

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.achievement.WorkoutPlanRepository
import app.boost.BoostManager
import app.database.DatabaseAccess
import app.helpers.AppUtils
import app.model.PathInfoData
import app.myplan.MyPlanManager2
import app.ui2.StringResources
import app.units.UnitValuePair
import app.workout.Workout
import cloud.CloudWorkoutHistory
import config.RemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneBuildMuscleReviewFragment
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneLossWeightReviewFragment
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan
import plan.PlanWorkoutItem
import units.UnitSystem
import userdata.LocalWorkoutHistory
import userdata.WorkoutDays

// The names StepCollector's kinds call, under the members that hold them (kind 2: the plan page's next-workout
// navigation, as WorkoutListClickHandler kind 2 opens a workout; kinds 8/9: the workout-done review pages).

/** The boost path in use: the selected one, else the first valid (BoostManager.selectDefaultPath). */
fun BoostManager.activePath(): PathInfoData? = selectDefaultPath()

fun PathInfoData.path(): String = path

/** The plan's loaded days (premium plan). */
val WorkoutPlanRepository.workouts: MutableStateFlow<List<PlanWorkoutItem>> get() = plansState

/** (days per cycle, days to show). */
fun WorkoutPlanRepository.dayRange(): Pair<Int, Int> = getPlanTimesPair()

fun DatabaseAccess.getPlan(path: String): RoomWSPlan? = findPlan(path)

/** The days of the plan finished so far. */
val RoomWSPlan.progress: Int get() = finishDays

val PlanWorkoutItem.day: Int get() = dayNumber

fun PlanWorkoutItem.copy(day: Int): PlanWorkoutItem = copy(dayNumber = day)

fun MyPlanManager2.Companion.setCurrentWorkout(day: Int, workout: Workout) = setRequestedWorkout(day, workout)

fun AppUtils.Companion.getRemoteString(issueId: String, xName: String, defaultValue: String): String =
    RemoteConfig.getString(issueId, xName, defaultValue)

// The workout's launch arguments, as WorkoutListClickHandler kind 2 reads them.
fun Workout.id(): String = id
fun Workout.type(): Int = typeInt
fun Workout.name(): String = nameResolved
fun Workout.round(): Int = specialPlanRounds
fun Workout.isNoMusic(): Boolean = isSpecialWorkout

// The current and goal weights of the user's weight goal.
val UnitValuePair.unit: UnitSystem get() = unitSystem
val UnitValuePair.before: Int get() = currentValue
val UnitValuePair.after: Int get() = goalValue

val CloudWorkoutHistory.store: WorkoutDays get() = workoutDays
val LocalWorkoutHistory.store: WorkoutDays get() = workoutDays

/** The recorded workout days. */
fun WorkoutDays.records(): Set<Int> = current()

/** The page's review title for the weight change's type (its own bindTitle). */
fun WorkoutDoneBuildMuscleReviewFragment.showReview(type: Int) = WorkoutDoneBuildMuscleReviewFragment.bindTitle(this, type)

/**
 * The page's review title for the weight change's type, as the page binds it from the review type (28: the
 * workout-style text, else the weight-loss text, highlighted in the title).
 */
fun WorkoutDoneLossWeightReviewFragment.showReview(type: Int) {
    val highlight = app.util9.AppUtils.getLocalizedString(if (type == 28) R.string.review_workout_style_info else R.string.review_loss_weight)
    val title = StringResources.getFormattedString(R.string.review_workout_finish_title, highlight)
    val span = SpannableString(title)
    val start = title.indexOf(highlight)
    if (start >= 0) {
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.app_base_color)), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    binding!!.tvTitle.text = span
    binding!!.tvSubTitle.text = app.util9.AppUtils.getLocalizedString(R.string.review_help_us)
}
