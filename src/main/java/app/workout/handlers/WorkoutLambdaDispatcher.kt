/*
 * Implements many one-argument callbacks as bound function references, with `kind` choosing which
 * body runs. Each branch casts `receiver` to its bound object and `p1` to its argument type. The
 * callbacks cover context menus, listener and invalidation fan-out, overlay visibility,
 * post-workout feedback selection and analytics, deep link routing, autologin results, workout
 * analytics events, and hardware key input for a text field. Most branches return Unit; kinds 9
 * and 10 return the formatted value, and the key branch returns whether the event was consumed.
 */
package app.workout.handlers

import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import text.OffsetRange
import androidx.core.os.bundleOf
import androidx.compose.ui.input.key.KeyEvent as Request2
import app.analytics.workout.WorkoutSummaryEvents
import app.config.BuildConfig
import app.contextmenu.ContextMenuLocals
import app.contextmenu.ContextMenuProvider
import app.deeplink.AutoLoginManager
import app.deeplink.AutologinManager
import app.deeplink.DeepLinkHandler2
import app.deeplink.DeepLinkParser3
import app.deeplink.EventSource
import app.deeplink.LinkMode
import app.deeplink.LoginResultTask
import app.deeplink.OneLinkAutoLogin
import app.deeplink.OneLinkDelivery
import app.deeplink.OneLinkRouter
import app.editing.EditStateScope
import app.geometry.elapsed
import app.mainthread.MainThreadHelper as MainHandlerHolder
import app.main.actions.MainLambda
import app.mainthread.MainThreadHelper
import app.nodes.NodeLocals
import app.workout.review.FeedbackOverlayView.Companion as OverlayView
import app.tasks.LaunchTask
import app.textinput.KeyHolder
import app.textinput.key
import app.ui.selection.DispatcherSelector
import app.util.ChooseCombiner
import app.util.Logger2
import app.util9.AppUtils
import app.workout.review.ActionDispatcher
import app.workout.review.DispatchTask
import app.workout.review.FeedbackOverlayView
import app.workout.review.ScrollStateHolder
import workout2.FeedbackChip
import workout2.FeedbackType
import workout2.WorkoutActionRecord
import workout2.WorkoutSessionSummary
import kotlin.concurrent.withLock
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import life.enerjoy.justfit.feature.workout.ui.PostWorkoutFeedbackQuestionFragment
import androidx.compose.ui.geometry.Offset

/**
 * The first six parameters only describe the reference to FunctionReferenceImpl; `kind` alone
 * picks the body, and the caller must pass a receiver and argument of the types that body casts
 * to.
 */
class WorkoutLambdaDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?)->Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {val a0 = p1 as Offset
                run {
                    val holder = receiver as ActivitySessionHolder
            val position = a0.elapsed
            val provider = NodeLocals.currentValueOf(holder, ContextMenuLocals.local) as ContextMenuProvider?
            if (provider != null) {
                val request = ContextMenuRequest(holder, position)
                // The menu is shown in a coroutine on the holder's scope, so invoke returns
                // without waiting for it.
                holder.scope.launch(block = LaunchTask(holder, provider, request, null, 1))
            }
            Unit
                }}
            1 -> {val a0 = p1 as (Any?)->Unit
                run {
                    val combiner = receiver as ChooseCombiner
            combiner.listeners.add(a0)
            Unit
                }}
            2 -> {val a0 = p1 as Set<*>
                run {
                    val sel = receiver as DispatcherSelector
            // Entries are copied while the lock is held and notified after it is released, so
            // listener callbacks never run under the lock and changes made during notification do
            // not affect this loop.
            val entries = sel.lock.withLock { sel.entries.values.toList() }
            for (entry in entries) {
                entry.onTablesInvalidated(a0)
            }
            Unit
                }}
            3 -> {val a0 = p1 as (()->Unit)
                run {
                    val holder = receiver as ScrollStateHolder
            holder.enqueue(a0)
            Unit
                }}
            4 -> {val a0 = p1 as Throwable
                run {
                    val count = receiver as MainThreadHelper
            count.handleException(a0)
            Unit
                }}
            5 -> {val a0 = p1 as Boolean
                run {
                    val dispatcher = receiver as ActionDispatcher
            val setState = dispatcher.items
            if (a0) {
                dispatcher.onShow()
            } else {
                // With no pending target, the queued items are dropped without being dispatched;
                // otherwise one DispatchTask is launched per item before the set is cleared.
                if (dispatcher.pendingTarget != null) {
                    setState.forEach { item ->
                        dispatcher.scope.launch(block = DispatchTask(dispatcher, item, null, 0))
                    }
                }
                setState.clear()
                dispatcher.onHide()
            }
            Unit
                }}
            6 -> {val a0 = p1 as FeedbackType
                run {
                    val fragment = receiver as PostWorkoutFeedbackQuestionFragment
            // The click event is logged whenever the view model is not expanded, even when the
            // type is already selected. Example: tapping TOO_EASY again logs
            // pw_feedback_tooeasy_clicked but changes no state.
            if (!fragment.feedbackViewModel.isExpanded()) {
                fragment.sharedViewModel.analytics.logEvent(
                    when (a0) {
                        FeedbackType.JUST_RIGHT -> "pw_feedback_justright_clicked"
                        FeedbackType.TOO_EASY -> "pw_feedback_tooeasy_clicked"
                        FeedbackType.TOO_HARD -> "pw_feedback_toohard_clicked"
                    }
                )
                val viewModel = fragment.feedbackViewModel
                // Choosing a different type resets the chip and the text field, because branch 7
                // accepts only chips whose type matches the current result.
                if (!viewModel.isExpanded() && viewModel.result != a0) {
                    viewModel.resultState.value = a0
                    viewModel.errorState.value = null
                    viewModel.budgetState.value = TextFieldValue()
                    fragment.analytics.track(
                        bundleOf(
                            "action" to "type_selected", "feedback_type" to a0.id
                        ), "post_workout_feedback_question_interaction"
                    )
                }
            }
            Unit
                }}
            7 -> {val a0 = p1 as FeedbackChip
                run {
                    val fragment = receiver as PostWorkoutFeedbackQuestionFragment
            val viewModel = fragment.feedbackViewModel
            val chipState = viewModel.errorState
            // Chips belonging to an unselected type, or any chip tap while expanded, are ignored.
            if (!viewModel.isExpanded() && a0.type == viewModel.result) {
                // tapping the selected chip again clears the selection
                chipState.value = if (a0 == chipState.value) null else a0
                fragment.sharedViewModel.analytics.logEvent("pw_feedback_chip_clicked")
                fragment.analytics.track(
                    bundleOf(
                        "action" to "chip_selected",
                        "feedback_type" to fragment.feedbackViewModel.result?.id,
                        "chip_id" to (fragment.feedbackViewModel.errorState.value as FeedbackChip?)?.id
                    ), "post_workout_feedback_question_interaction"
                )
            }
            Unit
                }}
            8 -> {val a0 = p1 as Int
                run {
                    val overlayView = receiver as FeedbackOverlayView
            overlayView.startPlayback(a0)
            Unit
                }}
            9 -> {val a0 = p1 as Float
                run {
                    val view = receiver as OverlayView
            // Kinds 9 and 10 share this body and return the formatted value instead of Unit.
            view.formatSeconds(a0)
                }}
            10 -> {val a0 = p1 as Float
                run {
                    val view = receiver as OverlayView
            view.formatSeconds(a0)
                }}
            11 -> {val a0 = p1 as OneLinkDelivery
                run {
                    val router = receiver as OneLinkRouter
            val source = a0.source
            val link = a0.engine
            val data = a0.payload
            // In Legacy mode, Direct and Udl clear the pending link and Conversion is ignored. In
            // Optimized mode, Direct and Udl may dispatch, and Conversion only stores.
            when (link) {
                LinkMode.Legacy ->
                    when (source) {
                        EventSource.Direct -> DeepLinkHandler2.clearPending()
                        EventSource.Udl -> DeepLinkHandler2.clearPending()
                        EventSource.Conversion -> {}
                    }
                LinkMode.Optimized ->
                    when (source) {
                        EventSource.Direct -> {
                            // If the flattened params yield no deep link, delivery needs
                            // hasDeepLink on the raw payload and accepted autologin data;
                            // otherwise it needs storePending to return false and accepted
                            // autologin data.
                            val flat = DeepLinkHandler2.parseLinkParams(data)
                            if (DeepLinkParser3.getDeepLink(flat) == null) {
                                if (DeepLinkParser3.hasDeepLink(null, data) && AutologinManager.processAutologinData(flat)) {
                                    OneLinkRouter.dispatchDelivery(a0)
                                }
                            } else if (!DeepLinkParser3.storePending(flat, a0) && AutologinManager.processAutologinData(flat)) {
                                OneLinkRouter.dispatchDelivery(a0)
                            }
                        }
                        EventSource.Udl -> {
                            val flat = DeepLinkHandler2.parseLinkParams(data)
                            // The status is uppercased, so "found" matches FOUND; with no status,
                            // nothing happens.
                            val status = DeepLinkHandler2.findFirstValue(flat, listOf("status"))?.uppercase()
                            if (status != null) {
                                // Unknown statuses are only logged, and only in debug builds;
                                // NOT_FOUND and ERROR do nothing, and FOUND follows the same
                                // checks as Direct.
                                if (status !in setOf("FOUND", "NOT_FOUND", "ERROR")) {
                                    if (BuildConfig.DEBUG) Logger2.log()
                                } else if (status == "FOUND") {
                                    val has = DeepLinkParser3.getDeepLink(flat)
                                    if (has == null) {
                                        if (DeepLinkParser3.hasDeepLink(null, data) && AutologinManager.processAutologinData(flat)) {
                                            OneLinkRouter.dispatchDelivery(a0)
                                        }
                                    } else if (!DeepLinkParser3.storePending(flat, a0) && AutologinManager.processAutologinData(flat)) {
                                        OneLinkRouter.dispatchDelivery(a0)
                                    }
                                }
                            }
                        }
                        EventSource.Conversion -> {
                            // Conversion stores the link but never dispatches it here.
                            DeepLinkParser3.storePending(DeepLinkHandler2.parseLinkParams(data), a0)
                        }
                    }
            }
            Unit
                }}
            12 -> {val a0 = p1 as Boolean
                run {
                    val manager = receiver as AutoLoginManager
            // The login result is handled on the main thread; this branch tags it 0 and kind 13
            // tags it 1.
            MainHandlerHolder.handler.post(LoginResultTask(0, a0))
            Unit
                }}
            13 -> {val a0 = p1 as Boolean
                run {
                    val login = receiver as OneLinkAutoLogin
            MainHandlerHolder.handler.post(LoginResultTask(1, a0))
            Unit
                }}
            14 -> {val a0 = p1 as WorkoutActionRecord
                run {
                    val summaryEvents = receiver as WorkoutSummaryEvents
            val context = a0.context
            val properties = mutableMapOf(
                "workout_session_id" to context.sessionId,
                "Workout_ID" to context.workoutId,
                "Action_ID" to a0.actionId,
                "action_index" to a0.visit.index + 1,
                "action_visit_seq" to a0.visit.sequence,
                "action_play_round" to a0.visit.round,
                "result" to a0.result,
                "pause_count" to a0.visit.pauseCount,
                "paused_duration_seconds" to a0.visit.pausedMillis / 1_000.0
            )
            // Optional ids are added only when present and not blank, so a value of "  " is left
            // out entirely.
            context.pathId?.takeIf { it.isNotBlank() }?.let { properties["path_id"] = it }
            context.programId?.takeIf { it.isNotBlank() }?.let { properties["program_id"] = it }
            summaryEvents.track.invoke("Std_My_Plan_Workout_Action_Record", properties)
            Unit
                }}
            15 -> {val a0 = p1 as WorkoutSessionSummary
                run {
                    val target = receiver as WorkoutSummaryEvents
            target.track.invoke("Std_My_Plan_Workout_Normal_End_Summary",
                target.buildSummaryMap(a0)
            )
            Unit
                }}
            16 -> {val a0 = p1 as WorkoutSessionSummary
                run {
                    val owner = receiver as WorkoutSummaryEvents
            val params = owner.buildSummaryMap(a0)
            // The interruption event sends the same map as a normal end, plus this one extra key.
            params["interruption_type"] = "background"
            owner.track.invoke("Std_My_Plan_Workout_Interruption_Summary", params)
            Unit
                }}
            else -> {val a0 = p1 as Request2
                run {
                    val handler = receiver as KeyHolder
            val softKeyboardActive = handler.field
            val isInEditMode = handler.flag
            val event = a0.key
            var consumed = false
            // Only key-down events with a non-control character can commit text; key-ups and
            // control keys go to the mapped editing path below.
            val command = if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                val deadKeys = handler.deadKeys
                val unicodeChar = event.unicodeChar
                // A dead key stores its accent and commits nothing. The next character is combined
                // with it; if getDeadChar returns 0, the plain character is committed and the
                // accent is dropped.
                val codePoint: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                    // a combining accent is kept until the next key arrives
                    deadKeys.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                    null
                } else {
                    val dead = deadKeys.pendingDeadChar
                    if (dead != null) {
                        deadKeys.pendingDeadChar = null
                        val combined = KeyCharacterMap.getDeadChar(dead, unicodeChar)
                        if (combined != 0) combined else unicodeChar
                    } else {
                        unicodeChar
                    }
                }
                // appendCodePoint also handles characters outside the basic plane, and the cursor
                // is placed after the inserted text.
                if (codePoint != null) CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1) else null
            } else {
                null
            }
            if (command != null) {
                // Outside edit mode a typed character is left unconsumed, and the shared field is
                // not reset.
                if (isInEditMode) {
                    handler.dispatch(listOf(command))
                    softKeyboardActive.value = null
                    consumed = true
                }
            } else if (AppUtils.mapKeyAction(event) == 2) {
                val out = handler.mapper.map(event)
                // A mapped command whose flag is set runs only in edit mode; other commands also
                // run outside it.
                if (out != null && (!out.flag || isInEditMode)) {
                    // The flag starts true and is shared with the action through the Ref; its
                    // final value becomes the returned consumed result.
                    val mainAcquired = Ref.BooleanRef()
                    mainAcquired.element = true
                    val action = MainLambda(out, handler, mainAcquired, 9)
                    val value = handler.state
                    val scope = EditStateScope(value, handler.offsetMapping, handler.layoutState.layoutResult(), softKeyboardActive)
                    action.invoke(scope)
                    // onValueChange fires only when the action changed the text or the selection,
                    // so a no-op command does not push an update.
                    if (scope.selection != OffsetRange.of(value.selection.start, value.selection.end) || scope.annotated != value.annotatedString) {
                        handler.onValueChange(value.copy(annotatedString = scope.annotated, selection = TextRange(OffsetRange.start(scope.selection), OffsetRange.end(scope.selection))))
                    }
                    // A history snapshot is forced after every mapped command that runs, even one
                    // that changed nothing; with no history, this is skipped.
                    handler.history?.forceSnapshot = true
                    consumed = mainAcquired.element
                }
            }
            // True only when a character was committed in edit mode, or a mapped command ran and
            // left the flag set.
            consumed
                }}
        }
    }
}
