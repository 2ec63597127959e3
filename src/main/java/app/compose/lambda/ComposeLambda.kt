/*
 * Serves as one Compose content lambda whose six untyped fields are read differently depending on
 * kind: kind 0 lays out four plan-progress ReviewOptionButton rows, kind 1 shows ShowWorkoutInfo
 * for a WorkoutActionInfoActivity, and any other kind renders
 * WorkoutReviewComposables.ReviewDialog. Every call goes through invoke, which casts the fields
 * and its two arguments for the chosen kind, so a field holding the wrong type throws
 * ClassCastException there. Kinds 0 and 1 pass the callbacks they build to composer.h0. They reuse
 * the stored value on later calls while composer.L() returns something other than m_2.a.
 */
package app.compose.lambda

import M0.*
import androidx.compose.runtime.MutableState
import M0.m_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import app.feature.workout.WorkoutSettingsViewModel
import app.units.PlanType
import app.lambda.activity.ActivityCallback
import app.lambda.ui.StateCallback
import app.listener.Listener
import app.workout4.WorkoutActionViewModel as WorkoutActionInfoViewModel
import app.workout.info.ShowWorkoutInfo
import app.workout.review.WorkoutReviewComposables
import life.enerjoy.justfit.feature.workout.ui.WorkoutActionInfoActivity

/**
 * The meaning of first to sixth depends on kind. For example, in kind 0, third to sixth must be
 * MutableState objects whose values are Boolean, and in kind 1, first must be a
 * WorkoutActionInfoActivity and second a ComposeView.
 */
class ComposeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    // Always builds the review dialog content, whatever kind is passed.
    constructor(
        first: String?,
        third: Listener?,
        second: Function0<*>?,
        fourth: Function0<*>?,
        fifth: Function0<*>?,
        sixth: Function0<*>?,
        ignoredKind: Int
    ) : this(first, second, third, fourth, fifth, sixth, 2)

    /**
     * p1 must be the Composer and p2 an Int, and the return value is always Unit. With kind 0 or
     * 1, the body runs only when composer.O returns true, and otherwise composer.R is called
     * instead; the dialog branch has no such check.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = m_2.a
        when (kind) {
            0 -> {
                val viewModel = first as WorkoutSettingsViewModel?
                val onLastStepFinished = second as Function0<*>?
                val analyzingProfileState = third as MutableState<Any?>
                val adaptingWorkoutAreaState = fourth as MutableState<Any?>
                val calculatingMetabolismState = fifth as MutableState<Any?>
                val adjustingActivityLevelState = sixth as MutableState<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Worked values: changed = 2 gives O(0, false), changed = 3 gives O(1, true), and
                // changed = 0 gives O(0, true).
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val analyzingProfile = PlanType.AnalyzingProfile
                    // The cast fails if the state's value is not a Boolean, for example while it
                    // is still null.
                    val analyzingProfileActive = analyzingProfileState.value as Boolean
                    var onAnalyzingProfileFinished = composer.L()
                    // The callback is built only when the value read is identical to empty, so
                    // later passes reuse the same callback object rather than making a new one
                    // each time.
                    if (onAnalyzingProfileFinished === empty) {
                        // Each step's callback is built over the next step's state: the
                        // AnalyzingProfile button gets a callback on adaptingWorkoutAreaState, the
                        // AdaptingWorkoutArea button one on calculatingMetabolismState, and so on,
                        // which chains the four steps in order.
                        onAnalyzingProfileFinished = StateCallback(adaptingWorkoutAreaState, 11)
                        composer.h0(onAnalyzingProfileFinished)
                    }
                    PlanProgressComposables.ReviewOptionButton(
                        null, analyzingProfile, analyzingProfileActive, viewModel,
                        onAnalyzingProfileFinished as Function0<*>, composer, 0x6030
                    )
                    val adaptingWorkoutArea = PlanType.AdaptingWorkoutArea
                    val adaptingWorkoutAreaActive = adaptingWorkoutAreaState.value as Boolean
                    var onAdaptingWorkoutAreaFinished = composer.L()
                    if (onAdaptingWorkoutAreaFinished === empty) {
                        onAdaptingWorkoutAreaFinished = StateCallback(calculatingMetabolismState, 12)
                        composer.h0(onAdaptingWorkoutAreaFinished)
                    }
                    PlanProgressComposables.ReviewOptionButton(
                        null, adaptingWorkoutArea, adaptingWorkoutAreaActive, viewModel,
                        onAdaptingWorkoutAreaFinished as Function0<*>, composer, 0x6030
                    )
                    val calculatingMetabolism = PlanType.CalculatingMetabolism
                    val calculatingMetabolismActive = calculatingMetabolismState.value as Boolean
                    var onCalculatingMetabolismFinished = composer.L()
                    if (onCalculatingMetabolismFinished === empty) {
                        onCalculatingMetabolismFinished = StateCallback(adjustingActivityLevelState, 13)
                        composer.h0(onCalculatingMetabolismFinished)
                    }
                    PlanProgressComposables.ReviewOptionButton(
                        null, calculatingMetabolism, calculatingMetabolismActive, viewModel,
                        onCalculatingMetabolismFinished as Function0<*>, composer, 0x6030
                    )
                    // The last step has no next state, so it takes onLastStepFinished from second
                    // directly with no slot read, and passes 0x30 where the earlier buttons pass
                    // 0x6030.
                    PlanProgressComposables.ReviewOptionButton(
                        null, PlanType.AdjustingActivityLevel,
                        adjustingActivityLevelState.value as Boolean, viewModel, onLastStepFinished,
                        composer, 0x30
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            1 -> {
                val activity = first as WorkoutActionInfoActivity
                val view = second as ComposeView
                val list = third as List<*>?
                val firstText = fourth as String?
                val secondText = fifth as String?
                val thirdText = sixth as String?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // viewModelHolder.value may be null, and the nullable cast lets
                    // ShowWorkoutInfo receive null.
                    val viewModel = activity.viewModelHolder.value as WorkoutActionInfoViewModel?
                    val resources = view.resources
                    val videosState = activity.videosState
                    val activityChanged = composer.h(activity)
                    var onBack = composer.L()
                    // Unlike kind 0, the callback is rebuilt when composer.h(activity) returns
                    // true, not only when the slot is empty.
                    if (activityChanged || onBack === empty) {
                        onBack = ActivityCallback(activity, 24)
                        composer.h0(onBack)
                    }
                    ShowWorkoutInfo(
                        null, videosState, list, firstText, secondText, thirdText, resources, viewModel,
                        onBack as Function0<*>, false, null, composer, 0, 0x601
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                // This branch is reached for every kind except 0 and 1, including negative values.
                // The nullable casts let any of the six fields be null.
                val title = first as String?
                val listener = third as Listener?
                val secondCallback = second as Function0<*>?
                val fourthCallback = fourth as Function0<*>?
                val fifthCallback = fifth as Function0<*>?
                val sixthCallback = sixth as Function0<*>?
                val composer = p1 as Composer
                // p2 is cast only so that a non-Int value throws. Its value is not used, and no
                // skip check runs, so ReviewDialog is called on every invocation.
                p2 as Int
                WorkoutReviewComposables.ReviewDialog(
                    title, listener, secondCallback, fourthCallback, fifthCallback, sixthCallback,
                    composer, M0.b_2.C(1)
                )
                return Unit
            }
        }
    }
}
