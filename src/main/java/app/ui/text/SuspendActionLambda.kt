/*
 * Routes values collected from flows to one of many unrelated handlers, picked by an integer tag
 * fixed at construction. Each branch casts the captured receiver, and usually the emitted value,
 * to the types that branch expects, so an instance built with a mismatched receiver throws
 * ClassCastException on its first emission. The branches cover starting stylus handwriting,
 * refreshing or reloading plan state, wiring workout buttons, rendering the plan-detail and
 * future-plan screens, handling a pending deep link, loading web content, animating selected focus
 * areas, and pushing a float into a layout state. Every branch returns after its work, so no
 * branch falls through to another.
 */
package app.ui.text

import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.ImageView
import app.plan.ui.PlanViewModel
import app.review2.ReportSession
import bindings.MyPlanDetailBinding
import com.bumptech.glide.Glide
import app.config3.TagLogger as ConfigFlags
import app.util.Logger2
import app.ui2.StringResources as ResUtils
import app.ui2.StringResources as StringRes
import app.ui2.ComposeUtils2 as NavUtils
import app.lambdas2.MyPlanDetailClickListenerHost as FragmentClickListener
import app.workout.BodyPart as FocusArea
import databinding.ComposeViewBinding as ColorRounding
import display.DisplayUtils
import com.google.accompanist.web.WebContent as ReactiveValue
import app.workout.Workout
import kotlinx.coroutines.flow.FlowCollector
import coroutines.PlanCallback
import coroutines.PlanObserver
import life.enerjoy.justfit.feature.heart.HeartResultFragment
import life.enerjoy.justfit.feature.heart.WorkoutReadyFragment
import life.enerjoy.justfit.feature.myplan.MyPlanDetailFragment
import plan.PlanWorkout
import plan.PlanWorkoutItem
import plan.WorkoutType
import app.myplan.MyPlanManager

/**
 * receiver and tag are both immutable, so a given collector runs the same branch for every value
 * it receives; any tag outside 0 to 10 reaches the else branch.
 */
class SuspendActionLambda(val receiver: Any, val tag: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (tag) {
            // The emitted value is ignored here; each emission only asks the input method manager
            // to start stylus handwriting on the connection's host view.
            0 -> {
                val connection = receiver as TextInputConnection
                // startStylusHandwriting exists only from API 34, so on older devices the emission
                // does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    connection.inputMethod().startStylusHandwriting(connection.host as View)
                }
                return
            }
            1 -> {
                val owner = receiver as PlanObserver
                // A refresh is forced only while the state is anything other than Ready, so
                // emissions arriving after a successful load cause no extra reload.
                if (owner.state.value !is PlanCallback.Ready) {
                    owner.refresh(true)
                }
                return
            }
            2 -> {
                // A null workout is skipped, so only non-null workouts are added to the result
                // view model's workout state.
                val workout = value as Workout?
                if (workout != null) {
                    (receiver as HeartResultFragment).resultViewModel.workoutState().add(workout)
                }
                return
            }
            3 -> {
                val workout = value as Workout?
                val fragment = receiver as WorkoutReadyFragment
                // Both buttons are built from the same emitted workout; a null emission leaves the
                // buttons as they were.
                if (workout != null) {
                    fragment.setupPrimaryButton(workout)
                    fragment.setupSecondaryButton(workout)
                }
                return
            }
            // The value is ignored; when the logging flag is on, a log line is written before the
            // view model runs its finish step with a Reset action.
            4 -> {
                if (ConfigFlags.enabled) {
                    Logger2.log()
                }
                (receiver as app.plan.ui.PlanViewModel).runOnFinish { PlanViewModel.Action.Reset }
                return
            }
            // Same logging guard as tag 4, then the plan list is reloaded; the emitted value plays
            // no part.
            5 -> {
                if (ConfigFlags.enabled) {
                    Logger2.log()
                }
                (receiver as app.lambdas2.PlanViewModel).loadPlanList()
                return
            }
            6 -> {
                val planWorkout = value as PlanWorkout
                val fragment = receiver as MyPlanDetailFragment
                val owner = fragment.getDetailViewModel()
                // The detail view model is handed the whole PlanWorkout before any field is read,
                // so it sees every emission, including those that end in popping the screen.
                owner.check(planWorkout)
                val day = planWorkout.selectDayNumber
                val workout = planWorkout.selectWorkout
                // With no selected workout the screen shows a toast and pops itself; the subtitle
                // assignment below still runs afterwards in both branches.
                if (workout == null) {
                    ResUtils.toast(2131952932, fragment)
                    NavUtils.navController(fragment).popBackStack()
                } else {
                    (fragment.binding!! as MyPlanDetailBinding).tvTitle.text = ResUtils.format(2131952215, day)
                    // Days up to the plan's target day are unlocked: Start opens the selected
                    // workout and the lock icon is hidden. Later days show the lock and get a
                    // different click handler.
                    if (day <= planWorkout.targetDayNumber) {
                        (fragment.binding!! as MyPlanDetailBinding).btnStart
                            .setOnClickListener(WorkoutClickListener(fragment, workout, planWorkout, 1))
                        val ivLock: View = (fragment.binding!! as MyPlanDetailBinding).ivLock
                        ivLock.visibility = View.GONE
                    } else {
                        (fragment.binding!! as MyPlanDetailBinding).btnStart
                            .setOnClickListener(FragmentClickListener(fragment, 0))
                        val ivLock: View = (fragment.binding!! as MyPlanDetailBinding).ivLock
                        ivLock.visibility = View.VISIBLE
                        // A day visited ahead of the plan: the future-day panel (its Start) offers the lowest such
                        // day; the days that the plan has reached are no longer ahead.
                        val visited = MyPlanManager.visitedPlanState.value.dataList
                        // For example, with target day 3, visited keys {2, 4} and selected day 5,
                        // key 2 is removed and day 5 is added, leaving {4, 5}.
                        visited.keys.removeAll { it <= planWorkout.targetDayNumber }
                        visited[day] = PlanWorkoutItem(WorkoutType.training, workout, day)
                    }
                }
                (fragment.binding!! as MyPlanDetailBinding).tvSubtitle.text = ResUtils.format(2131952200, day)
                return
            }
            7 -> {
                val planWorkout = value as PlanWorkout
                val host = receiver as MyPlanStartFuturePlanFragment
                val workout = planWorkout.selectWorkout
                // targetFinished decides whether a future day shows the locked future-plan panel
                // or simply the current target workout.
                val locked = planWorkout.targetFinished
                val currentWorkout = planWorkout.targetWorkout
                // If either the selected workout or the target workout is missing, the fragment
                // falls back to its start state.
                if (workout != null && currentWorkout != null) {
                    val day = planWorkout.selectDayNumber
                    val currentDay = planWorkout.targetDayNumber
                    // Taking currentDay 4 as an example: day 4 or earlier shows the start state,
                    // day 5 takes the next-day branch, and day 7 takes the later-day branch below.
                    if (day <= currentDay) {
                        host.showStartState(true)
                    } else if (day == currentDay + 1) {
                        // The next-day and later-day panels differ only in their title text and in
                        // the kind passed to FuturePlanClickListener (0 here, 1 below).
                        if (locked) {
                            (host.binding!! as MyPlanStartBinding).tvTitle.text = StringRes.get(2131952196)
                            (host.binding!! as MyPlanStartBinding).btnAction.text = StringRes.get(2131952198)
                            (host.binding!! as MyPlanStartBinding).btnAction
                                .setOnClickListener(FuturePlanClickListener(host, 0))
                            (host.binding!! as MyPlanStartBinding).tvDay.text = ResUtils.format(2131952186, day)
                            // The cover image is loaded asynchronously by Glide, with the
                            // placeholder shown until the workout image arrives.
                            val request = Glide.with(host).load(workout.imageUrl).placeholder(2131231436)
                            request.into((host.binding!! as MyPlanStartBinding).ivCover)
                            val ivLock: View = (host.binding!! as MyPlanStartBinding).ivLock
                            ivLock.visibility = View.VISIBLE
                        } else {
                            // Once the target day is no longer finished, the next day is not
                            // locked; the fragment shows the current target workout instead.
                            host.showNextWorkout(currentDay, currentWorkout)
                        }
                    } else if (locked) {
                        (host.binding!! as MyPlanStartBinding).tvTitle.text = StringRes.get(2131952197)
                        (host.binding!! as MyPlanStartBinding).btnAction.text = StringRes.get(2131952198)
                        (host.binding!! as MyPlanStartBinding).btnAction
                            .setOnClickListener(FuturePlanClickListener(host, 1))
                        (host.binding!! as MyPlanStartBinding).tvDay.text = ResUtils.format(2131952186, day)
                        val request = Glide.with(host).load(workout.imageUrl).placeholder(2131231436)
                        request.into((host.binding!! as MyPlanStartBinding).ivCover)
                        val ivLock: View = (host.binding!! as MyPlanStartBinding).ivLock
                        ivLock.visibility = View.VISIBLE
                    } else {
                        host.showNextWorkout(currentDay, currentWorkout)
                    }
                } else {
                    host.showStartState(true)
                }
                return
            }
            8 -> {
                val action = value as PendingDeepLink
                val factory = receiver as AppSingletonFactory
                // The pending deep link is stored on the factory before handle runs, so handle and
                // anything it calls can already read it.
                factory.providerId = action
                // The link is handled by its data key in GENERAL mode.
                factory.handle(action.data.key, HandleMode.GENERAL)
                return
            }
            9 -> {
                val state = value as ReactiveValue
                // Only Url content is loaded, together with its extra HTTP headers; any other kind
                // of web content leaves the WebView unchanged.
                if (state is ReactiveValue.Url) {
                    val web = receiver as android.webkit.WebView
                    web.loadUrl(state.url, state.additionalHttpHeaders)
                }
                return
            }
            10 -> {
                val selected = value as Set<*>
                val holder = receiver as ReportSession
                @Suppress("UNCHECKED_CAST")
                val animators = holder.first as ArrayList<ValueAnimator>
                val binding = holder.second as ColorRounding
                val ivLegs = binding.ivLegs as ImageView
                val ivButt = binding.ivButt as ImageView
                val ivAbs = binding.ivAbs as ImageView
                val ivArms = binding.ivArms as ImageView
                val selectedViews = ArrayList<ImageView>()
                val otherViews = ArrayList<ImageView>()
                // Each of the four areas goes to exactly one list, in the order arms, abs, butt,
                // legs; that order is kept in selectedViews. For example, {Abs, Legs} gives
                // selected [abs, legs] and others [arms, butt].
                if (selected.contains(FocusArea.Arms)) {
                    selectedViews.add(ivArms)
                } else {
                    otherViews.add(ivArms)
                }
                if (selected.contains(FocusArea.Abs)) {
                    selectedViews.add(ivAbs)
                } else {
                    otherViews.add(ivAbs)
                }
                if (selected.contains(FocusArea.Butt)) {
                    selectedViews.add(ivButt)
                } else {
                    otherViews.add(ivButt)
                }
                if (selected.contains(FocusArea.Legs)) {
                    selectedViews.add(ivLegs)
                } else {
                    otherViews.add(ivLegs)
                }
                // Fifteen dp converted to pixels; it is the offset given to the root's slide
                // update listener.
                val offset = DisplayUtils.dpToPx(15)
                val root: View = binding.root
                // The root and all four area views start invisible. No animator created here
                // receives otherViews.
                root.visibility = View.INVISIBLE
                for (view in selectedViews) {
                    view.visibility = View.INVISIBLE
                }
                for (view in otherViews) {
                    view.visibility = View.INVISIBLE
                }
                // Reveals the root first, then the selected focus areas.
                val animator = AnimatorUtils.ofFloat(500L, floatArrayOf(0.0f, 1.0f), 2)
                animator.startDelay = 300L
                animator.interpolator = PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
                animator.addUpdateListener(SlideUpdateListener(root, offset, 2))
                animator.addListener(RootAnimatorListener(root, 23))
                animator.start()
                animators.add(animator)
                val animator1 = AnimatorUtils.ofFloat(350L, floatArrayOf(0.0f, 1.0f), 2)
                // The 1300 ms delay starts the 350 ms focus-area animation about 500 ms after the
                // root animation ends, so it spans roughly 1300 to 1650 ms.
                animator1.startDelay = 1300L
                animator1.interpolator = PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f)
                animator1.addUpdateListener(ViewsUpdateListener(0, selectedViews))
                animator1.addListener(ViewsAnimatorListener(1, selectedViews))
                animator1.addListener(ViewsAnimatorListener(0, selectedViews))
                animator1.start()
                animators.add(animator1)
                return
            }
            else -> {
                // Any other tag expects a numeric value; it is converted to Float before being
                // pushed into the layout's state.
                val floatValue = (value as Number).toFloat()
                (receiver as ui.Layout).state.update(floatValue)
                return
            }
        }
    }
}
