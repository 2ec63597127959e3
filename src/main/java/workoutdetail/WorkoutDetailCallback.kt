package workoutdetail

import app.workout.Workout
import dispatch.ScreenTracker
import life.enerjoy.justfit.lanvafen.workoutdetail.WSWorkoutDetailFragment

/**
 * The workout detail page's start (0) and measure-heart-rate (1) clicks (app.compose.ComposeLambda kind 28 hands them
 * to WorkoutDetailScreen, whose ForwardLambda passes the shown workout): both open the workout player for that
 * workout with the page's arguments (type, group, from page, no-music, VIP need, scene); 1 opens it with the heart
 * rate check on.
 */
class WorkoutDetailCallback(
    @JvmField val fragment: WSWorkoutDetailFragment,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val workout = p1 as Workout
        ScreenTracker.launchWorkout(
            fragment.requireContext(),
            workout.id,
            fragment.planIdArg.value as Int,
            workout.name,
            groupName = fragment.workoutTitleArg.value as String,
            fromPage = fragment.sourceScreen.value as String,
            isNeedVip = fragment.isPremiumArg.value as Boolean,
            openHeartRate = kind == 1,
            scene = fragment.isFreeArg.value as String,
            isNoMusic = fragment.thumbnailUrlArg.value as Boolean,
        )
    }
}
