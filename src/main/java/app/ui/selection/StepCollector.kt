/*
 * Implements one flow collector whose behaviour is chosen by kind, with target and owner holding
 * whatever objects that branch casts them to. Some branches act as stream operators that forward
 * values downstream: dropping the first value, passing values while a predicate holds, capturing
 * the first match, running an action before forwarding, or sending a start command once. The
 * others react to values by animating an offset, updating ripple state-layer alpha, opening a
 * plan's next workout, filling workout-done review text, or recomputing a bitmask of active
 * activity items. Passing the wrong target or owner type for a kind fails at the cast when emit
 * runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.selection

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import animation.AnimatedFloats
import animation.Interpolators
import animation.TweenSpec
import app.activity.coroutine.ActivityEvent
import app.activity.coroutine.ActivityEvent.ActivityAdded
import app.activity.coroutine.ActivityEvent.ActivityCleared
import app.activity.coroutine.ActivityEvent.ActivityHidden
import app.activity.coroutine.ActivityEvent.ActivityShown
import app.activity.coroutine.ActivityItem
import app.boost.BoostManager
import app.database.DatabaseAccess
import app.helpers.AppUtils
import app.main.ui.PremiumState
import app.model.PathInfoData
import app.myplan.MyPlanManager2
import app.ui.helpers.UiHelpers
import app.ui2.StringResources
import app.units.UnitValue
import app.units.UnitValuePair
import androidx.core.content.ContextCompat
import app.util9.AppUtils as AppUtils9
import bundle.BundleBuilder
import draw.DrawInvalidation
import history.LocalWorkoutHistory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneBuildMuscleReviewFragment
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneLossWeightReviewFragment
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSPlan
import life.enerjoy.justfit.lanvafen.plan.detail.WSPlanDetailFragment
import metrics.Measurements
import plans.PlanProgress
import plans.WorkoutHistory
import progress.ChangeCalculator
import androidx.compose.material.ripple.RippleAlpha
import ripple.RippleHolder
import ripple.RippleSpecs
import ripple.StateLayer
import plan.PlanWorkoutItem
import state.ActivityState
import stats.ActivityTickState
import androidx.compose.ui.geometry.Offset
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class StepCollector(
    val kind: Int,
    val target: Any?,
    val owner: Any?
) : FlowCollector<Any?> {

    /**
     * Builds the kind 6 collector. Target is the downstream collector, and owner is the action run
     * before each value is forwarded.
     */
    constructor(target: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(6, target, action)

    /**
     * Sends SharingCommand.START to the owner collector at most once per shared BooleanRef. Counts
     * of zero or below do nothing, and once the flag is set later positive counts return at once.
     * Example: calls with 0, 2, then 1 emit START only on the call with 2.
     */
    suspend fun collectTimes(times: Int): Any? {
        if (times <= 0) {
            return Unit
        }
        val state: Ref.BooleanRef = this.target as Ref.BooleanRef
        if (state.element) {
            return Unit
        }
        // The flag is set before the suspending emit, so a call arriving while START is still
        // being emitted already sees it and returns.
        state.element = true
        val collector: FlowCollector<Any?> = this.owner as FlowCollector<Any?>
        collector.emit(SharingCommand.START)
        return Unit
    }

    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val packed: Long = (value as Offset).packedValue
                val animatable = this.target as androidx.compose.animation.core.Animatable<Offset, androidx.compose.animation.core.AnimationVector2D>
                // both halves holding the NaN bit pattern mark an unspecified offset; only a change of y animates
                if (((animatable.value as Offset).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((animatable.value as Offset).packedValue and 0xffffffffL).toInt())
                    != Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    (this.owner as CoroutineScope).launch { animatable.animateTo(Offset(packed)) }
                } else {
                    // The snap covers both an unspecified offset and a value whose y is unchanged.
                    // It runs inline in this emit, while animations run in a separate coroutine
                    // launched in the owner scope.
                    animatable.snapTo(Offset(packed))
                }
            }
            1 -> {
                val activityEvent = value as ActivityEvent
                val holder = this.target as RippleHolder
                // presses go to the ripple itself, everything else drives the state layer
                if (activityEvent is ActivityAdded) {
                    // Until the holder is ready, presses are queued in pendingInteractions instead
                    // of being handled.
                    if (holder.isReady) {
                        holder.handlePress(activityEvent)
                    } else {
                        holder.pendingInteractions.add(activityEvent)
                    }
                } else {
                    val scope = this.owner as CoroutineScope
                    var existingLayer: StateLayer? = holder.stateLayer
                    var targetAlpha = 0f
                    // The state layer is created lazily on the first non-press event. It copies
                    // bounded and alphaProvider from the holder and starts at alpha 0. The draw is
                    // invalidated so the new layer is picked up.
                    if (existingLayer == null) {
                        existingLayer = StateLayer()
                        existingLayer.bounded = holder.bounded
                        existingLayer.alphaProvider = holder.alphaProvider
                        existingLayer.animatedAlpha = AnimatedFloats.create(0f)
                        existingLayer.interactions = ArrayList()
                        DrawInvalidation.invalidateDraw(holder)
                        holder.stateLayer = existingLayer
                    }
                    val stateLayer: StateLayer = existingLayer
                    val interactions = stateLayer.interactions
                    // Start events (Detail, Summary, ActivityShown) are appended, and the matching
                    // end events remove their source. The list therefore acts as a stack where the
                    // newest still-active interaction wins. Any other event that is not
                    // ActivityCleared returns without touching alpha.
                    if (activityEvent is ActivityItem.Detail) {
                        interactions.add(activityEvent)
                    } else if (activityEvent is ActivityItem.Item) {
                        interactions.remove(activityEvent.source)
                    } else if (activityEvent is ActivityItem.Summary) {
                        interactions.add(activityEvent)
                    } else if (activityEvent is ActivityItem.Group) {
                        interactions.remove(activityEvent.source)
                    } else if (activityEvent is ActivityShown) {
                        interactions.add(activityEvent)
                    } else if (activityEvent is ActivityHidden) {
                        interactions.remove(activityEvent.source)
                    } else {
                        if (activityEvent !is ActivityCleared) {
                            return
                        }
                        interactions.remove(activityEvent.source)
                    }
                    val latest = interactions.lastOrNull()
                    // Alpha only animates when the topmost interaction changes. Example: Detail
                    // then Summary arrive, so Summary is latest and alpha goes to focusedAlpha
                    // over 45 ms. When Summary's end event removes it, Detail is latest again and
                    // alpha returns to hoveredAlpha with the default tween.
                    if (stateLayer.currentInteraction != latest) {
                        if (latest != null) {
                            val alpha = stateLayer.alphaProvider.invoke() as RippleAlpha
                            val isDetail = latest is ActivityItem.Detail
                            if (isDetail) {
                                targetAlpha = alpha.hoveredAlpha
                            } else if (latest is ActivityItem.Summary) {
                                targetAlpha = alpha.focusedAlpha
                            } else if (latest is ActivityShown) {
                                targetAlpha = alpha.draggedAlpha
                            }
                            var spec = RippleSpecs.defaultTween
                            if (!isDetail) {
                                if (latest is ActivityItem.Summary) {
                                    spec = TweenSpec(durationMillis = 45, easing = Interpolators.standard)
                                } else if (latest is ActivityShown) {
                                    spec = TweenSpec(durationMillis = 45, easing = Interpolators.standard)
                                }
                            }
                            scope.launch { stateLayer.animatedAlpha.animateTo(targetAlpha, spec) }
                        } else {
                            // With no interaction left, alpha fades to 0. A 150 ms tween is used
                            // only when the interaction being left was ActivityShown; otherwise
                            // the default tween is used.
                            val previous = stateLayer.currentInteraction
                            var spec = RippleSpecs.defaultTween
                            if (previous !is ActivityItem.Detail && previous !is ActivityItem.Summary && previous is ActivityShown) {
                                spec = TweenSpec(durationMillis = 150, easing = Interpolators.standard)
                            }
                            scope.launch { stateLayer.animatedAlpha.animateTo(0f, spec) }
                        }
                        // Recorded after launching, so the next event compares against the
                        // interaction now shown.
                        stateLayer.currentInteraction = latest
                    }
                }
            }
            2 -> {
                val pathInfo = this.target as PathInfoData
                val fragment = this.owner as WSPlanDetailFragment
                val activeBoostPath: PathInfoData? = BoostManager.activePath()
                // Acts only when this plan's path matches the path BoostManager reports as active.
                // The emitted value itself is never read in this branch.
                if (activeBoostPath?.path() == pathInfo.path()) {
                    val path: String = pathInfo.path()!!
                    val workouts = PlanProgress.workouts
                    val plan: RoomWSPlan? = DatabaseAccess.getPlan(path)
                    var nextWorkout: PlanWorkoutItem?
                    if (plan != null) {
                        val progress = plan.progress
                        // The first part of dayRange serves as the cycle length and the second as
                        // the last day. The next day is progress + 1, capped at that last day.
                        // Example: progress 10 with range (7, 30) gives day 11.
                        val dayRange = PlanProgress.dayRange()
                        var cycleLength: Int = dayRange.first
                        var day: Int = dayRange.second
                        val nextDay = progress + 1
                        if (nextDay <= day) {
                            day = nextDay
                        }
                        nextWorkout = workouts.value.firstOrNull { it.day == day }
                        if (nextWorkout == null) {
                            // past the last planned day: reuse the matching day of the repeating cycle
                            val cycleDay = progress % cycleLength + 1
                            if (cycleDay <= cycleLength) {
                                cycleLength = cycleDay
                            }
                            val repeated = workouts.value.firstOrNull { it.day == cycleLength }
                            nextWorkout = if (repeated != null) {
                                repeated.copy(day = day)
                            } else {
                                null
                            }
                        }
                    } else {
                        nextWorkout = null
                    }
                    // With no plan row, or no workout found for either day, nothing is stored and
                    // no navigation happens.
                    if (nextWorkout != null) {
                        val workoutDay = nextWorkout.day
                        val workout = nextWorkout.workout
                        // The chosen day and workout are stored in MyPlanManager2 before either
                        // navigation branch runs.
                        MyPlanManager2.setCurrentWorkout(workoutDay, workout)
                        // Only a remote value of mix_style takes the route that passes the workout
                        // details as arguments. Any other value opens the other destination
                        // without arguments.
                        if (AppUtils.getRemoteString(
                                "issue-a0a71i2w3",
                                "workout_info_page",
                                "android_style") == "mix_style") {
                            val navController = UiHelpers.findNavController(fragment)
                            // The bundle carries the workout's id, type, name, round and music
                            // flag, plus the source page name. It also carries isNeedVip, which is
                            // true only for days 4 and later.
                            val pairs = arrayOf<Pair<String, Any?>>(
                                "KEY_WORKOUT_ID" to workout.id(),
                                "KEY_WORKOUT_TYPE" to workout.type(),
                                "KEY_WORKOUT_NAME" to workout.name(),
                                "KEY_WORKOUT_ROUND" to workout.round(),
                                "KEY_FROM_PAGE" to "WSPlanDetailFragment",
                                "KEY_IS_NO_MUSIC" to workout.isNoMusic(),
                                "isNeedVip" to (workoutDay > 3)
                            )
                            com.bumptech.glide.f_2.K(navController, R.id.WSPlanDetailFragment2, BundleBuilder.bundleOf(*pairs))
                        } else {
                            com.bumptech.glide.f_2.J(UiHelpers.findNavController(fragment), R.id.WSPlanDetailStyle2)
                        }
                    }
                }
            }
            3 -> {
                // Drops the first value. With the shared counter starting at 0, the first emit
                // only raises it to 1, and every later value goes to the downstream collector.
                // Example: a, b, c reach downstream as b, c.
                val countX: Ref.IntRef = this.target as Ref.IntRef
                if (countX.element >= 1) {
                    val nextCollector: FlowCollector<Any?> = this.owner as FlowCollector<Any?>
                    nextCollector.emit(value)
                    return
                }
                countX.element = countX.element + 1
            }
            4 -> {
                // Forwards values while the predicate holds. The first failing value is not
                // forwarded, and collection is aborted with an AbortFlowException owned by this
                // collector.
                val predicate: suspend (Any?) -> Boolean = this.target as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    val nextCollector: FlowCollector<Any?> = this.owner as FlowCollector<Any?>
                    nextCollector.emit(value)
                    return
                }
                throw AbortFlowException(this)
            }
            5 -> {
                // Values that fail the predicate are skipped. The first match is stored in the
                // owner ObjectRef and collection is aborted, so at most one value is kept per
                // collection.
                val takePredicate: suspend (Any?) -> Boolean = this.target as suspend (Any?) -> Boolean
                if (takePredicate(value)) {
                    (this.owner as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            6 -> {
                // The action runs to completion before the value is forwarded, so downstream sees
                // each value only after its action. An exception thrown by the action means the
                // value is not forwarded.
                val onDone: suspend (Any?) -> Unit = this.owner as suspend (Any?) -> Unit
                onDone(value)
                val nextCollector: FlowCollector<Any?> = this.target as FlowCollector<Any?>
                nextCollector.emit(value)
            }
            7 -> {
                // Each emitted number goes to collectTimes, so only the first positive count
                // triggers START.
                val times: Int = (value as Number).toInt()
                collectTimes(times)
            }
            8 -> {
                val d: UnitValuePair = value as UnitValuePair
                val fragment: WorkoutDoneBuildMuscleReviewFragment = this.owner as WorkoutDoneBuildMuscleReviewFragment
                // The before and after values are each converted with their unit and then
                // classified. resultType selects the review to show, and a value of 28 selects the
                // capitalized muscle string.
                val unit: Int =
                    ChangeCalculator.classify(
                        Measurements.floatValue(
                            UnitValue(
                                d.unit,
                                d.before
                            )
                        ),
                        Measurements.floatValue(
                            UnitValue(
                                d.unit,
                                d.after
                            )
                        )
                    ).resultType
                // The size + 1 == 1 test holds only when the history store has no records. VIP
                // users read WorkoutHistory; other users read LocalWorkoutHistory.
                if ((if (PremiumState.isVip()) WorkoutHistory.store else LocalWorkoutHistory.store).records().size + 1 == 1) {
                    val it: ActivityTickState = this.target as ActivityTickState
                    val dailyExerciseCount: Int = it.exerciseCount
                    // Fewer than 3 exercises leads to the same review shown to users with earlier
                    // records. Otherwise the daily count and muscle group texts are filled in
                    // instead.
                    if (dailyExerciseCount < 3) {
                        fragment.showReview(unit)
                    } else {
                        fragment.binding!!.exerciseCountText.text =
                            StringResources.format(R.string.daily_exercise, dailyExerciseCount)
                        val tokenUp: String = if (unit == 28) {
                            AppUtils9.getString(R.string.core_muscle_cap)
                        } else {
                            AppUtils9.getString(R.string.core_muscle)
                        }
                        val spannable: SpannableString = SpannableString(
                            StringResources.format(
                                R.string.muscle_group_token1,
                                *arrayOf<Any?>(tokenUp)
                            )
                        )
                        // The muscle word is located inside the formatted text and colored with
                        // the primary color. If the formatted text does not contain it, no span is
                        // set and the text stays plain.
                        val muscleIndex: Int = spannable.indexOf(tokenUp)
                        if (muscleIndex >= 0) {
                            spannable.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.primary
                                    )
                                ),
                                muscleIndex,
                                tokenUp.length + muscleIndex,
                                33
                            )
                        }
                        fragment.binding!!.muscleGroupText.text = spannable
                    }
                } else {
                    fragment.showReview(unit)
                }
            }
            9 -> {
                val d: UnitValuePair = value as UnitValuePair
                val fragment: WorkoutDoneLossWeightReviewFragment = this.owner as WorkoutDoneLossWeightReviewFragment
                val unit: Int =
                    ChangeCalculator.classify(
                        Measurements.floatValue(
                            UnitValue(
                                d.unit,
                                d.before
                            )
                        ),
                        Measurements.floatValue(
                            UnitValue(
                                d.unit,
                                d.after
                            )
                        )
                    ).resultType
                if ((if (PremiumState.isVip()) WorkoutHistory.store else LocalWorkoutHistory.store).records().size + 1 == 1) {
                    val it: ActivityTickState = this.target as ActivityTickState
                    // Calories are shown with a Kcal suffix. Example: 20 calories become 20Kcal,
                    // which is located in the formatted text and colored. Below 15 calories, the
                    // review is shown instead.
                    var kcal: String = it.calories.toString()
                    if (it.calories < 15) {
                        fragment.showReview(unit)
                    } else {
                        kcal = kcal + "Kcal"
                        val spannable: SpannableString =
                            SpannableString(
                                StringResources.format(R.string.kcal_cosume, *arrayOf<Any?>(kcal))
                            )
                        val kcalIndex: Int = spannable.indexOf(kcal)
                        if (kcalIndex >= 0) {
                            spannable.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(fragment.requireContext(), R.color.primary)
                                ),
                                kcalIndex, kcalIndex + kcal.length, 33)
                        }
                        fragment.binding!!.kcalText.text = spannable
                        // Unlike the muscle branch, the muscle group text here is set without any
                        // coloring.
                        fragment.binding!!.muscleGroupText.text =
                            StringResources.format(
                                R.string.muscle_group_token1,
                                *arrayOf<Any?>(
                                    if (unit == 28) {
                                        AppUtils9.getString(R.string.core_muscle_cap)
                                    } else {
                                        AppUtils9.getString(R.string.core_muscle)
                                    }
                                )
                            )
                    }
                } else {
                    fragment.showReview(unit)
                }
            }
            else -> {
                // Keeps the list of active items in step with events. Detail, Summary and Header
                // are added, while Item, Group, Footer and Badge remove their source. Other events
                // leave the list unchanged but still recompute the mask.
                val item = value as ActivityEvent
                val activityState: ActivityState = this.owner as ActivityState
                val list: MutableObjectList<Any?> = this.target as MutableObjectList<Any?>
                if (item is ActivityItem.Detail
                    || item is ActivityItem.Summary
                    || item is ActivityItem.Header) {
                    list.add(item)
                } else {
                    when (item) {
                        is ActivityItem.Item -> list.remove(item.source)
                        is ActivityItem.Group -> list.remove(item.source)
                        is ActivityItem.Footer -> list.remove(item.source)
                        is ActivityItem.Badge -> list.remove(item.source)
                        else -> {}
                    }
                }

                // Only the first size slots of the backing content are read, because the array may
                // hold more slots than live entries.
                val actives = list.content
                val size = list.size
                // Each kind present sets one bit: Summary sets 1, Detail sets 2 and Header sets 4.
                // Example: an active Detail and Header give 6, and an empty list gives 0.
                var activeMask = 0
                for (i in 0 until size) {
                    val activity = actives[i]
                    if (activity is ActivityItem.Detail) {
                        activeMask = activeMask or 2
                    } else if (activity is ActivityItem.Summary) {
                        activeMask = activeMask or 1
                    } else if (activity is ActivityItem.Header) {
                        activeMask = activeMask or 4
                    }
                }
                // The mask is written after every event, even when its value has not changed.
                activityState.flags.setValue(activeMask)
            }
        }
    }
}
