/*
 * Dispatches WorkoutListFragment callbacks on a fixed index, and every branch returns Unit. Index
 * 1 logs an analytics event, fills the fragment's action ComposeView with the tapped action and
 * animates it. Index 2 turns a (group name, Workout) pair into navigation arguments and picks one
 * of two destinations by a remote config string. Indexes 3 and 5 apply a SystemBarController to
 * the host activity. Index 4 navigates back only for true. Every index outside 0 to 5 pads the
 * action view from window insets.
 */
package app.ui.workout

import B2.*

import M0.*
import M0.d0_2
import android.animation.ValueAnimator
import android.view.View
import androidx.compose.ui.platform.ComposeView
import config.RemoteConfig
import kotlin.collections.O_2
import life.enerjoy.justfit.feature.workout.ui.main.WorkoutListFragment
import app.util8.AppHelpers as AppLogger
import navigation.WorkoutNavigationEvents
import r6.e
import r6.l_2
import systembar.SystemBarController
import app.lambdas2.TranslateYUpdateListener as ViewAnimationUpdater
import app.workout.Workout
import workout.WorkoutAction
import U0.setContent
import v4.b
import v4.m
import androidx.lifecycle.j
import workoutui.FragmentComposeLambdas
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

class WorkoutListClickHandler(
    @JvmField val fragment: WorkoutListFragment,
    @JvmField val index: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Each cast throws ClassCastException if o does not match the type the chosen index
        // expects; indexes 0, 3 and 5 ignore o entirely.
        when (index) {
            0 -> {
                l_2.k(fragment).e()
                return Unit
            }
            1 -> {
                // Shows the explanation sheet for the tapped action.
                val action = o as WorkoutAction
                d0_2.u(
                    "ActionExplanationPage_View", "name",
                    O_2.f(
                        Pair("ActionExplanationFrom", "WorkoutDetailPage"),
                        Pair("Action_ID", action.actionId)
                    ),
                    "ActionExplanationPage_View"
                )
                val message = "event: " + "ActionExplanationPage_View"
                AppLogger.getInstance().logger.log(message)
                val composeView: ComposeView = fragment.actionComposeView
                composeView.setContent(U0.d_2(-355774849, FragmentComposeLambdas(composeView, action, fragment, 27), true))
                val animatedView: ComposeView = fragment.actionComposeView
                // Values run from 1.0 down to 0.0 over 240 ms, and each one is passed to the
                // update listener attached to actionComposeView.
                val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
                animator.addUpdateListener(ViewAnimationUpdater(animatedView, 2))
                animator.duration = 240L
                animator.start()
                return Unit
            }
            2 -> {
                val pair = o as Pair<*, *>
                val groupName = pair.first as String
                val workout = pair.second as Workout
                // Only a returned string equal to "mix_style" picks destination 2131361994; any
                // other string picks 2131361998.
                val destination =
                    if (RemoteConfig.getString("issue-a0a71i2w3", "workout_info_page", "android_style").equals("mix_style"))
                        2131361994 else 2131361998
                val navController: NavController = l_2.k(fragment)
                // Most values come from the workout, but the group name comes from the pair, and
                // isNeedVip and KEY_SCENE come from the fragment.
                com.bumptech.glide.f_2.K(
                    navController, destination,
                    t6.c_2.p(
                        Pair("KEY_WORKOUT_ID", workout.id),
                        Pair("KEY_WORKOUT_TYPE", workout.typeInt),
                        Pair("KEY_WORKOUT_NAME", workout.nameResolved),
                        Pair("KEY_WORKOUT_ROUND", workout.specialPlanRounds),
                        Pair("KEY_GROUP_NAME", groupName),
                        Pair("KEY_FROM_PAGE", "WorkoutPage"),
                        Pair("KEY_IS_NO_MUSIC", workout.isSpecialWorkout),
                        Pair("isNeedVip", fragment.isVipUser),
                        Pair("KEY_SCENE", fragment.scene)
                    )
                )
                return Unit
            }
            3 -> {
                val activity: FragmentActivity? = fragment.n()
                // With no activity attached, nothing is applied and Unit is returned.
                if (activity == null) {
                    return Unit
                }
                SystemBarController.applyTo(SystemBarController(activity, 0), activity.window)
                return Unit
            }
            4 -> {
                // False does nothing. True pops to 2131361795 when the scene is
                // "ActivityTemplate", otherwise to 2131361814, and then calls j(false) on
                // backToListRequest.
                if (o as Boolean) {
                    if (fragment.scene == "ActivityTemplate") {
                        l_2.k(fragment).b.m(2131361795, false)
                    } else {
                        l_2.k(fragment).b.m(2131361814, false)
                    }
                    WorkoutNavigationEvents.backToListRequest.j(false)
                }
                return Unit
            }
            5 -> {
                // Index 5 repeats index 3 exactly.
                val activity: FragmentActivity? = fragment.n()
                if (activity == null) {
                    return Unit
                }
                SystemBarController.applyTo(SystemBarController(activity, 0), activity.window)
                return Unit
            }
            else -> {
                // Pads the action sheet by the status bar on top and the navigation bar at the bottom.
                val insets = o as WindowInsetsCompat
                val navigationBars = insets.a.g(2)
                val bottom = navigationBars.d
                val statusBars = insets.a.g(1)
                val top = statusBars.b
                val view: View = fragment.actionComposeView
                // Left and right padding are kept as they are; only top and bottom are replaced on
                // each insets pass.
                view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
                return Unit
            }
        }
    }
}
