/*
 * Routes one callback value into the activities fragment, with the branch fixed by kind at
 * construction. Branches set the date header's top inset, switch and label the displayed day,
 * inflate a daily-goal editor over the container, open a workout, open an edit dialog at most once
 * while the flag stays set, and start auto-scroll work. Many branches read or write state on the
 * shared fragment: displayedDay, editDialogShowing, pendingAutoScroll and K0. Workout branches
 * hand the final step to ActivitiesThunk, which then runs at once or through BoostManager.
 */
package app.activities3

import B2.*

import androidx.lifecycle.*

import androidx.core.view.WindowInsetsCompat
import app.activities4.ActivitiesEditDetailDialog
import analytics.Analytics
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.a0_2
import app.util9.AppUtils
import app.boost.BoostManager
import clicks.FragmentViewClickListener
import databinding.ActivitiesFragmentBinding as ActivitiesBinding
import app.bridelix.animation.BrideLixSettings
import app.util10.DateUtils
import app.ui2.ComposeUtils2
import app.ui2.StringResources
import inputs.FragmentValueClickListener
import kotlin.collections.O_2
import kotlin.jvm.internal.Ref
import androidx.fragment.app.Z
import androidx.fragment.app.K0
import androidx.fragment.app.H
import androidx.fragment.app.g0
import androidx.fragment.app.o
import androidx.fragment.app.x
import app.dialog.showDialog
import dialogs.showBy
import app.lambdas2.NoOpClickListener
import app.mainthread.MainThreadHelper
import app.model.ActivitiesData
import app.myplan.MyPlanManager2
import app.plan.ui.PlanExpireDialog
import app.main.ui.PremiumState
import app.util11.SharedUtils
import app.activities2.MultiStateSuspendLambda
import tasks.FragmentTask
import app.workout.Workout
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The input type depends on kind: insets for 0, a day for 1, 2 and the default branch, Unit for 3,
 * Workout for 4 and 5, and ActivitiesData for 6. A value of the wrong type fails the cast.
 */
class ActivitiesAction(
    val fragment: ActivitiesFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        val fragment = this.fragment
        when (kind) {
            0 -> {
                val windowInsets = o as WindowInsetsCompat
                val dateText: View = (fragment.binding!! as ActivitiesBinding).dateText
                // Only the top padding is replaced. Left, right and bottom keep their current
                // values, so repeated dispatches do not add up.
                val top = windowInsets.a.g(1).b
                dateText.setPadding(dateText.paddingLeft, top, dateText.paddingRight, dateText.paddingBottom)
            }
            1 -> {
                val day = (o as Int?)!!
                // displayedDay is stored before the binding check, so branch 2 compares against
                // the new day even when the view is gone.
                fragment.displayedDay = day
                // Day 0 shows a fixed string. Day 2 formats the instant 2 × 86400000 = 172800000
                // ms before now. The multiplication is done as a Long, so large days do not
                // overflow Int.
                if (!fragment.isBindingNull()) {
                    // day is the number of days before today
                    (fragment.binding!! as ActivitiesBinding).dateText.text =
                        if (day == 0) AppUtils.getString(2131952280)
                        else SimpleDateFormat(DateUtils.MONTH_DAY_YEAR_PATTERN, StringResources.appLocale())
                            .format(Date(System.currentTimeMillis() - day * 86400000L))
                } else {
                    Analytics.logEvent(
                        "DevEvent",
                        O_2.f(Pair("type", "BaseBindingFragmentException"), Pair("msg", "Fix not work"))
                    )
                }
                fragment.updateCalories(day)
            }
            2 -> {
                val day = o as Int
                // Only a day equal to displayedDay refreshes calories. For example, with
                // displayedDay 0, a value of 3 is ignored.
                if (fragment.displayedDay == day) {
                    fragment.updateCalories(day)
                }
            }
            3 -> {
                o as Unit
                // goal is seeded from DailyGoal.get() and is a single IntRef. Both
                // CounterClickListeners and FragmentValueClickListener hold this same reference,
                // so they all see the same value.
                val goal = Ref.IntRef()
                goal.element = DailyGoal.get()
                // K0 is filled from H(null) only when it is null and is reused by later overlays.
                var inflater = fragment.K0
                if (inflater == null) {
                    inflater = fragment.H(null)
                    fragment.K0 = inflater
                }
                val view = inflater.inflate(2131558612, null)
                val valueText = view.findViewById<TextView>(2131362923)!!
                view.findViewById<TextView>(2131362813)!!.text = AppUtils.getString(2131951649)
                valueText.text = fragment.getWorkoutViewModel().target.d().toString()
                view.findViewById<View>(2131362135)!!.setOnClickListener(FragmentViewClickListener(8, fragment, view))
                view.findViewById<TextView>(2131362216)!!.setOnClickListener(FragmentValueClickListener(fragment, goal, view, 3))
                // swallow clicks on the overlay itself
                view.setOnClickListener(NoOpClickListener())
                view.findViewById<View>(2131362014)!!.setOnClickListener(CounterClickListener(goal, valueText, 0))
                view.findViewById<View>(2131362660)!!.setOnClickListener(CounterClickListener(goal, valueText, 1))
                (fragment.binding!! as ActivitiesBinding).container.addView(view, -1, -1)
            }
            4 -> {
                val workout = o as Workout
                val workoutId = workout.id
                // a mini game boost only exists when its config asset can be opened
                val hasMiniGame = runCatching {
                    // Any exception while opening the asset, such as a missing file, becomes
                    // false. use closes the stream at once, because only whether it opens matters.
                    MainThreadHelper.getMainContext().assets
                        .open("Configs/Web2Sale/MiniGame_Beat_$workoutId.json")
                        .use { }
                    true
                }.getOrDefault(false)
                val boostTraining = if (hasMiniGame) BoostManager.loadMiniGameBoost() else null
                if (boostTraining != null) {
                    com.bumptech.glide.f_2.K(
                        ComposeUtils2.findNavController(fragment),
                        2131361989,
                        SharedUtils.toBundle(Pair("KEY_BOOST_ID", boostTraining.boostId))
                    )
                } else if (PremiumState.isVip()) {
                    // Priority runs boost first, then VIP, then direct navigation with false.
                    // Inside the VIP branch, a workout found in neither MyPlanManager2 nor
                    // BrideLixSettings needs an active path; otherwise PlanExpireDialog is shown
                    // instead.
                    if (!MyPlanManager2.containsWorkout(workout.id) &&
                        !BrideLixSettings.containsWorkoutId(workout.id)
                    ) {
                        val thunkGotoWorkout = ActivitiesThunk(fragment, workout, 1)
                        if (BoostManager.hasActivePath()) {
                            thunkGotoWorkout.invoke()
                        } else {
                            PlanExpireDialog().showBy()
                        }
                    } else {
                        // For a workout that is in the plan or in the settings, a paused default
                        // path shows the boost fragment and returns early. Otherwise the thunk
                        // goes through runIfPathAvailable.
                        val path = BoostManager.selectDefaultPath()
                        if (path != null && path.isPaused) {
                            AppUtils.newBoostFragment(false).showDialog()
                            return
                        }
                        BoostManager.runIfPathAvailable(ActivitiesThunk(fragment, workout, 0))
                    }
                } else {
                    fragment.navigateToWorkout(workout, false)
                }
            }
            5 -> {
                val workout = o as Workout
                // This is the same paused-path gate, but thunk kind 2 opens the workout through
                // FourMinAlertManager.
                val path = BoostManager.selectDefaultPath()
                if (path != null && path.isPaused) {
                    AppUtils.newBoostFragment(false).showDialog()
                } else {
                    BoostManager.runIfPathAvailable(ActivitiesThunk(fragment, workout, 2))
                }
            }
            6 -> {
                val activitiesData = o as ActivitiesData
                // The flag is set right after showing, so repeated callbacks cannot stack dialogs.
                // The 500 ms task is posted only when a dialog was shown.
                if (!fragment.editDialogShowing) {
                    val dialog = ActivitiesEditDetailDialog()
                    val bundle = Bundle()
                    bundle.putSerializable("KEY_ROOM_ACTIVITIES", activitiesData)
                    dialog.Z(bundle)
                    dialog.g0(fragment.o(), "ActivitiesEditDetailFragment")
                    fragment.editDialogShowing = true
                    MainThreadHelper.mainHandler.postDelayed(FragmentTask(fragment, 21), 500L)
                }
            }
            7 -> {
                // Both auto-scroll branches act only while x() is false and pendingAutoScroll is
                // true. Kind 7 passes MultiStateSuspendLambda kind 8, which carries no day.
                if (!fragment.x() && fragment.pendingAutoScroll) {
                    app.coroutine.context.F_2.B(
                        a0_2.j(fragment.viewLifecycleOwner),
                        null,
                        null,
                        MultiStateSuspendLambda(fragment, 8),
                        3
                    )
                }
            }
            else -> {
                // The day may be null here and is forwarded unchecked in MultiStateSuspendLambda
                // kind 9.
                val day = o as Int?
                if (!fragment.x() && fragment.pendingAutoScroll) {
                    app.coroutine.context.F_2.B(
                        a0_2.j(fragment.viewLifecycleOwner),
                        null,
                        null,
                        MultiStateSuspendLambda(fragment, day, null, 9),
                        3
                    )
                }
            }
        }
    }
}
