/*
 * Packs several unrelated callbacks into one Function1. Each constructor fixes an integer kind and
 * stores up to seven values in untyped slots, and invoke casts those slots back for that kind and
 * acts on its single argument. Kind 0 routes a tap on annotated text, kind 1 starts an account
 * task, kinds 2 and 3 snap a position to the nearest period, and kind 4 reloads a Lottie view.
 * Kind 5 registers a scroll listener inside a disposable effect, and any other kind builds a
 * navigation content transform. A slot that does not match its branch fails only at call time,
 * with a ClassCastException.
 */
package app.animation2

import androidx.lifecycle.*

import app.login.LoginActionLambda as AccountActionTask
import app.login.LoginViewModel as AccountViewModel
import app.login.SessionData as IoErrorHandler
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.a0_2
import anim.AnimationViewHolder
import user.account.GoogleToken as LoginRequest
import user.account.UserInfo as PasswordRecovery
import collection.FloatMap
import com.airbnb.lottie.LottieAnimationView
import composition.TextOverrides
import coroutine.TaskLauncher
import kotlinx.coroutines.CoroutineScope
import dispose.DisposeAction
import drag.DragSnapState
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import math.Interpolation
import motion.MotionState
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.NavBackStackEntry
import app.ui2.StringResources as ResourceStrings
import scroll.ScrollItemListener
import scroll.ScrollTracker
import snap.SnapAnimationTask
import snap.SnapState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.animation.ContentTransform
import text.TextRanges
import text.intersects
import text.ranges
import text.value
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import transition.SizeClip
import transition.SizeEffect
import androidx.compose.animation.AnimatedContentTransitionScope
import transition.NONE
import transition.initialState
import transition.targetState
import navhost.isPopping
import com.airbnb.lottie.c
import com.airbnb.lottie.f

class MultiActionFunction : Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke. The typed constructors fix it to 0, 1 or 5, and the others
     * take it from the caller.
     */
    private val kind: Int
    /**
     * Each slot has a different meaning for each kind, and invoke casts it back per kind.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?
    private val sixth: Any?
    private val seventh: Any?

    constructor(
        notifier: AnnotatedString,
        onInnerFailureDo: String,
        onInnerFailure: () -> Unit,
        onInnerRetryDo: String,
        onInnerRetry: () -> Unit,
        onInnerContactDo: String,
        applicationContext: Context
    ) {
        // Slots are filled out of parameter order: the failure callback goes in fifth and the
        // retry tag in third. Branch 0 of invoke reads the same slots, so the two must change
        // together.
        kind = 0
        first = notifier
        second = onInnerFailureDo
        fifth = onInnerFailure
        third = onInnerRetryDo
        sixth = onInnerRetry
        fourth = onInnerContactDo
        seventh = applicationContext
    }

    constructor(
        vm: AccountViewModel,
        flow: String,
        loginRequest: LoginRequest,
        loginCallback: String,
        onForgotPassword: PasswordRecovery,
        onIoError: IoErrorHandler,
        activity: Activity
    ) {
        // Also stored out of order, with loginRequest in fourth and loginCallback in third,
        // matching branch 1.
        kind = 1
        first = vm
        second = flow
        fourth = loginRequest
        third = loginCallback
        fifth = onForgotPassword
        sixth = onIoError
        seventh = activity
    }

    constructor(
        updateLayoutFlag: MutableState<*>,
        updatedPeriodSortedList: List<*>,
        triggerPeriodState: Ref.FloatRef,
        currentIntervalState: Ref.FloatRef,
        scope: CoroutineScope,
        per: MotionState,
        endAction: Function0<Unit>?,
        kind: Int
    ) {
        // Only branches 2 and 3 read this layout. Branch 2 reads first as a MutableState holding a
        // Number and seventh as SnapState. Branch 3 reads first as MutableFloatState and seventh
        // as DragSnapState. The arguments must therefore fit the kind that is passed.
        this.kind = kind
        first = updateLayoutFlag
        second = updatedPeriodSortedList
        third = triggerPeriodState
        fourth = currentIntervalState
        sixth = scope
        seventh = per
        fifth = endAction
    }

    constructor(
        scrollToEnd: ScrollTracker,
        idle: Function0<Unit>,
        recentScrollDir: MutableState<*>,
        preRecentScrollDir: MutableState<*>,
        onSpeedOffsetUpdated: Function0<Unit>,
        onRecentLazyListItemsChanged: Function1<Any?, Unit>,
        onEffectDispose: Function1<Any?, Unit>
    ) {
        // Stored out of order again; branch 5 reads idle from fifth and the dispose callback from
        // seventh.
        kind = 5
        first = scrollToEnd
        fifth = idle
        second = recentScrollDir
        third = preRecentScrollDir
        sixth = onSpeedOffsetUpdated
        fourth = onRecentLazyListItemsChanged
        seventh = onEffectDispose
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: MutableState<*>,
        kind: Int
    ) {
        // Positional constructor for branches that read the slots as given, such as kind 4 and the
        // navigation branch. For kind 4 the caller must put the AnimationViewHolder first, the
        // asset file name fourth and the MutableState<Boolean> seventh.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * Returns Unit for kinds 0 to 4, a DisposeAction for kind 5 and a ContentTransform for any
     * other kind. p1 is cast to whatever type each branch expects.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val notifier = first as AnnotatedString
            val onInnerFailureDo = second as String
            val onInnerFailure = fifth as () -> Unit
            val onInnerRetryDo = third as String
            val onInnerRetry = sixth as () -> Unit
            val onInnerContactDo = fourth as String
            val applicationContext = seventh as Context
            // p1 is the character offset that was tapped.
            val offset = p1 as Int
            val ranges = notifier.ranges
            // Annotations of type TextAnnotation that cover the tapped offset
            val matches: List<AnnotatedString.Range<String>> = if (ranges != null) {
                val list = ArrayList<AnnotatedString.Range<String>>(ranges.size)
                for (index in 0 until ranges.size) {
                    val range = ranges[index]
                    // Only String items are kept, each copied into a new range with the same
                    // start, end and tag.
                    if (range.item is String &&
                        TextRanges.intersects(offset, offset, range.start, range.end)
                    ) {
                        list.add(
                            AnnotatedString.Range<String>((range.item as String).value, range.start, range.end, range.tag)
                        )
                    }
                }
                list
            } else {
                emptyList()
            }
            // Only the first matching annotation counts. With no match, or no annotations at all,
            // the tap does nothing.
            val match = matches.firstOrNull()
            if (match != null) {
                val tag = match.tag
                // Tags are compared in the order failure, retry, contact. If two of these strings
                // are equal, the earlier action wins; an unknown tag does nothing.
                if (tag == onInnerFailureDo) {
                    onInnerFailure()
                } else if (tag == onInnerRetryDo) {
                    onInnerRetry()
                } else if (tag == onInnerContactDo) {
                    // Opens the URI held in a string resource with a VIEW intent, started through
                    // the stored context.
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(ResourceStrings.get(2131953083))
                    applicationContext.startActivity(intent)
                }
            }
            Unit
        }
        1 -> {
            val vm = first as AccountViewModel
            val flow = second as String
            val loginRequest = fourth as LoginRequest
            val loginCallback = third as String
            val onForgotPassword = fifth as PasswordRecovery
            val onIoError = sixth as IoErrorHandler
            val activity = seventh as Activity
            // p1 is a Boolean, passed into the task as its first argument.
            val allowCb = p1 as Boolean
            // The first launch argument is a0_2.l(vm), in the position where branches 2 and 3 pass
            // a CoroutineScope.
            TaskLauncher.launch(
                a0_2.l(vm), null, null,
                AccountActionTask(
                    allowCb, flow, loginRequest, loginCallback, vm, onForgotPassword, onIoError, activity, null
                ),
                3
            )
            Unit
        }
        2 -> {
            val updateLayoutFlag = first as MutableState<*>
            val updatedPeriodSortedList = second as List<*>
            val triggerPeriodState = third as Ref.FloatRef
            val currentIntervalState = fourth as Ref.FloatRef
            val scope = sixth as CoroutineScope
            val per = seventh as SnapState
            val endAction = fifth as Function0<Unit>?
            val velocity = p1 as Float
            // The current position is read as a Number, so any numeric state value is accepted.
            val countSkipFrame = (updateLayoutFlag.value as Number).toFloat()
            val start = triggerPeriodState.element
            val end = currentIntervalState.element
            // Period whose interpolated position is closest to the current one
            val baseClosestPeriodInterval = updatedPeriodSortedList.minByOrNull {
                // minByOrNull keeps the first of equal distances and yields null for an empty
                // list.
                abs(Interpolation.lerp(start, end, (it as Number).toFloat()) - countSkipFrame)
            } as Float?
            val interval: Float = if (baseClosestPeriodInterval != null) {
                // Example: lerp gives 0, 50 and 100 for three periods and the position is 40. The
                // distances are 40, 10 and 60, so the middle period wins and interval is 50.
                Interpolation.lerp(start, end, baseClosestPeriodInterval)
            } else {
                // An empty period list makes the target equal to the current position, so no
                // animation starts.
                countSkipFrame
            }
            // Exact equality means the position is already on target. endAction then runs only if
            // no snap animation is in progress; otherwise a task animates from the current
            // position to interval using the velocity.
            if (countSkipFrame == interval) {
                if (!(per.isAnimating.value as Boolean) && endAction != null) {
                    endAction()
                }
            } else {
                TaskLauncher.launch(
                    scope, null, null,
                    SnapAnimationTask(per, countSkipFrame, interval, velocity, endAction, null, 0),
                    3
                )
            }
            Unit
        }
        3 -> {
            val updateLayoutFlag = first as MutableFloatState
            val updatedPeriodSortedList = second as List<*>
            val triggerPeriodState = third as Ref.FloatRef
            val currentIntervalState = fourth as Ref.FloatRef
            val scope = sixth as CoroutineScope
            val per = seventh as DragSnapState
            val endAction = fifth as Function0<Unit>?
            val velocity = p1 as Float
            // Same search as branch 2, written as an explicit loop over a MutableFloatState
            // position and driving a DragSnapState.
            val countSkipFrame = updateLayoutFlag.floatValue
            val start = triggerPeriodState.element
            val end = currentIntervalState.element
            // Period whose interpolated position is closest to the current one
            var baseClosestPeriodInterval: Any? = null
            if (updatedPeriodSortedList.isNotEmpty()) {
                baseClosestPeriodInterval = updatedPeriodSortedList[0]
                var closestDiff = abs(
                    Interpolation.lerp(start, end, (baseClosestPeriodInterval as Number).toFloat()) - countSkipFrame
                )
                // With a single period this range is empty, and element 0 stays the choice.
                for (index in 1..updatedPeriodSortedList.lastIndex) {
                    val period = updatedPeriodSortedList[index]
                    val diff = abs(Interpolation.lerp(start, end, (period as Number).toFloat()) - countSkipFrame)
                    // The comparison is strictly greater, so ties keep the earliest period, as
                    // minByOrNull does in branch 2.
                    if (closestDiff.compareTo(diff) > 0) {
                        baseClosestPeriodInterval = period
                        closestDiff = diff
                    }
                }
            }
            val closest = baseClosestPeriodInterval as Float?
            val interval: Float = if (closest != null) {
                Interpolation.lerp(start, end, closest)
            } else {
                countSkipFrame
            }
            if (countSkipFrame == interval) {
                if (!(per.isAnimating.value as Boolean) && endAction != null) {
                    endAction()
                }
            } else {
                TaskLauncher.launch(
                    scope, null, null,
                    SnapAnimationTask(per, countSkipFrame, interval, velocity, endAction, null, 1),
                    3
                )
            }
            Unit
        }
        4 -> {
            val lottieTarget = first as AnimationViewHolder
            val curFileName = second as String
            val curGroupAssetSpotUrl = third as String?
            val assetFilename = fourth as String
            val assetFolder = fifth as Map<String, String>?
            val urlPart = sixth as List<*>
            val cacheDrawable = seventh as MutableState<Boolean>
            val view = p1 as LottieAnimationView
            // Runs only while the flag is true and clears it at the end, so each time the flag is
            // set causes one reload.
            if (cacheDrawable.value as Boolean) {
                val animationView = lottieTarget.animationView
                animationView.c()
                view.setImageAssetsFolder(curFileName)
                // With a non-null value the animation is read from the asset stream and that value
                // is its cache key. Otherwise it is loaded by asset file name.
                if (curGroupAssetSpotUrl != null) {
                    view.setAnimation(view.context.assets.open(assetFilename), curGroupAssetSpotUrl)
                } else {
                    view.setAnimation(assetFilename)
                }
                view.setImageAssetDelegate(null)
                // Each map entry becomes a text replacement. A null map removes any text delegate
                // set earlier.
                if (assetFolder != null) {
                    val textProvider = TextOverrides(view)
                    for ((key, value) in assetFolder) {
                        textProvider.replacements.put(key, value)
                        textProvider.animationView?.invalidate()
                    }
                    view.setTextDelegate(textProvider)
                } else {
                    view.setTextDelegate(null)
                }
                // No entry of this list is accepted
                val iterator = urlPart.iterator()
                if (iterator.hasNext()) {
                    if (iterator.next() == null) {
                        throw NullPointerException()
                    }
                    throw ClassCastException()
                }
                // Rewinds to the start before calling f() and clearing the flag.
                animationView.setProgress(0f)
                animationView.f()
                cacheDrawable.value = false
            }
            Unit
        }
        5 -> {
            val scrollToEnd = first as ScrollTracker
            val idle = fifth as Function0<Unit>
            val recentScrollDir = second as MutableState<*>
            val preRecentScrollDir = third as MutableState<*>
            val onSpeedOffsetUpdated = sixth as Function0<Unit>
            val onRecentLazyListItemsChanged = fourth as Function1<Any?, Unit>
            val onEffectDispose = seventh as Function1<Any?, Unit>
            // p1 is checked by the cast only; the scope is used for nothing else.
            p1 as DisposableEffectScope
            // One listener object bundles the callbacks and the two direction states.
            val map = ScrollItemListener(
                idle,
                recentScrollDir,
                preRecentScrollDir,
                onSpeedOffsetUpdated,
                onRecentLazyListItemsChanged,
                onEffectDispose
            )
            scrollToEnd.host.itemListeners.register(map)
            // Returned as the effect's result. It holds the tracker and the same listener instance
            // registered above.
            DisposeAction(3, scrollToEnd, map)
        }
        else -> {
            val circularPath = first as FloatMap
            val circularLayoutInfo = second as ComposeNavigator
            val onStartAngleAdjust = third as Function1<Any?, Any?>
            val onSweepAngleAdjust = fourth as Function1<Any?, Any?>
            val onSkip = fifth as Function1<Any?, Any?>
            val fillBefore = sixth as State<*>
            val turningPoint = seventh as MutableState<*>
            (p1 as AnimatedContentTransitionScope<*>).let {
                // Transitions get weights only when the initial entry is in this list. Any other
                // transition gets no enter or exit animation and z-index 0.
                if ((fillBefore.value as List<*>).contains(it.initialState())) {
                    val index = (it.initialState() as NavBackStackEntry).id
                    // Weights persist in the map per back-stack entry id across calls. An id not
                    // seen before is stored with weight 0.
                    val existingWeight = circularPath.indexOf(index)
                    var curMapWeight = 0f
                    if (existingWeight >= 0) {
                        curMapWeight = circularPath.values[existingWeight]
                    } else {
                        circularPath.put(0f, index)
                    }
                    // Forward navigation (not popping, turningPoint false) raises the weight by 1,
                    // and anything else lowers it by 1; the same id keeps its weight. Example:
                    // from weight 2, a push gives 3, so the new screen draws above, and a pop
                    // gives 1, so it draws below.
                    if ((it.targetState() as NavBackStackEntry).id != (it.initialState() as NavBackStackEntry).id) {
                        if (!(circularLayoutInfo.isPopping.value as Boolean) && !(turningPoint.value as Boolean)) {
                            curMapWeight += 1f
                        } else {
                            curMapWeight -= 1f
                        }
                    }
                    // The target's weight is saved so the next transition from it starts there. It
                    // is also passed as the target's z-index.
                    circularPath.put(curMapWeight, (it.targetState() as NavBackStackEntry).id)
                    // The enter, exit and size transforms come from the three stored functions,
                    // each called with the transition scope.
                    ContentTransform(
                        onStartAngleAdjust(it) as EnterTransition,
                        onSweepAngleAdjust(it) as ExitTransition,
                        curMapWeight,
                        onSkip(it) as SizeTransform
                    )
                } else {
                    ContentTransform(EnterTransition.NONE, ExitTransition.NONE, 0f, SizeEffect(SizeClip.DEFAULT))
                }
            }
        }
    }
}
