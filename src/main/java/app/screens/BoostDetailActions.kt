/*
 * Routes four detail-page actions through one callback, choosing the action by kind, which is
 * fixed when the object is built. Kind 0 acts on the fragment's NavController, 1 opens a
 * completion screen from a (group, workout) pair, 2 launches a workout for an active boost, and
 * any other kind attaches an ActivityWindowHelper to the activity's window. The expected input
 * type depends on kind, and a mismatched input throws ClassCastException. Every branch reads the
 * host fragment's state at call time.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.config2.AccountS2sConfigManager
import dispatch.ScreenTracker
import app.workout.Workout
import life.enerjoy.justfit.R
import life.enerjoy.justfit.lanvafen.boost.WSBoostDetailFragment
import window.ActivityWindowHelper
import v4.d

class BoostDetailActions(
    private val fragment: WSBoostDetailFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                NavHostFragment.findNavController(fragment).d()
                return Unit
            }
            1 -> {
                // Input must be a Pair of String and Workout, for example Pair(groupName,
                // workout).
                val pair = input as Pair<*, *>
                val groupItem = pair.first as String
                val workout = pair.second as Workout
                // 按实验分组选择跳转目标
                val isMixStyle = AccountS2sConfigManager.getString("issue-a0a71i2w3", "workout_info_page", "android_style") == "mix_style"
                // Only an exact "mix_style" result selects to_completeFragment; any other value
                // goes to to_newCompleteFragment. The group string is sent under both
                // KEY_GROUP_NAME and KEY_BOOST_NAME.
                com.bumptech.glide.f_2.K(
                    NavHostFragment.findNavController(fragment),
                    if (isMixStyle) R.id.to_completeFragment else R.id.to_newCompleteFragment,
                    bundleOf(
                        "KEY_WORKOUT_ID" to workout.id,
                        "KEY_WORKOUT_TYPE" to workout.typeInt,
                        "KEY_WORKOUT_NAME" to workout.name,
                        "KEY_WORKOUT_ROUND" to workout.specialPlanRounds,
                        "KEY_GROUP_NAME" to groupItem,
                        "KEY_BOOST_NAME" to groupItem,
                        "KEY_IS_NO_MUSIC" to workout.isSpecialWorkout,
                        "KEY_FROM_PAGE" to "WSBoostDetail"
                    )
                )
                return Unit
            }
            2 -> {
                val workout = input as Workout
                val boost = fragment.boost
                // When the boost is null or inactive, nothing is launched and the call still
                // returns normally.
                if (boost != null && boost.isActive()) {
                    // The tracker's result is passed on as isMiniGameBoostResourceReady, and a
                    // missing boost name becomes "".
                    val isTracked = fragment.workoutViewModel.tracker.track(workout)
                    ScreenTracker.launchWorkout(
                        fragment.requireContext(),
                        workout.id,
                        workout.typeInt,
                        workout.name,
                        workout.specialPlanRounds,
                        fragment.boost?.detail?.boostName ?: "",
                        "WSBoostDetail",
                        isNoMusic = workout.isSpecialWorkout,
                        isMiniGameBoostResourceReady = isTracked
                    )
                }
                return Unit
            }
            else -> {
                // Does nothing when the fragment is not attached to an activity.
                val activity = fragment.activity ?: return Unit
                ActivityWindowHelper.attach(ActivityWindowHelper(activity, 0), activity.window)
                return Unit
            }
        }
    }
}
