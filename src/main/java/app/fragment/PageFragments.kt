package app.fragment

import androidx.fragment.app.Fragment
import app.lambdas2.MyPlanEnumBase
import app.lambdas2.MyPlanStartFinishedFragment
import app.lambdas2.MyPlanStartFuturePlanFragment
import app.lambdas2.MyPlanStartType
import app.model.type.ActionType
import app.workout.review.WorkoutMusicFragment
import app.workout.review.WorkoutPlayBackFragment
import app.workout.review.WorkoutRestFragment

/**
 * A new fragment of the page that a PageOperation shows (PageFragmentController): the workout
 * player's music, play-back and rest pages, the plan's start pages. A page with no fragment in the
 * app throws.
 */
fun MyPlanEnumBase.createFragment(): Fragment = when (this) {
    ActionType.MUSIC -> WorkoutMusicFragment()
    ActionType.PLAY_BACK -> WorkoutPlayBackFragment()
    ActionType.REST -> WorkoutRestFragment()
    MyPlanStartType.startFinished -> MyPlanStartFinishedFragment()
    MyPlanStartType.startFuture -> MyPlanStartFuturePlanFragment()
    else -> throw IllegalArgumentException("No fragment for page $name")
}
