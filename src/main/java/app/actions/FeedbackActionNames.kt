package app.actions

import account.AccountManager
import analytics.Analytics
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.activities2.FeedbackViewModel
import app.activities2.ReviewViewModel
import app.activities2.SettingsViewModel
import app.activities2.WorkoutPlayViewModel
import app.billing2.UserDataStore
import app.billing2.ValueHolder
import app.holder.ResourceHolder
import app.lambdas2.MyPlanScrollListener
import app.review3.TrustpilotPromptDialog
import core.AppCore
import workout2.FeedbackChip
import workout2.FeedbackReason
import workout2.FeedbackType
import workout2.PostWorkoutFeedbackContext

// The names that ActionDispatcher2's bound references call, read from the classes they are bound to (each
// in app.actions only; a member of the same name in the class takes over).

/** Kinds 2 and 25: the current account as the account manager keeps it, its user id (the signed-in one, else the anonymous one). */
fun AccountManager.current(): String = userIdOrAnonymousId

/** Kind 6: the Trustpilot prompt closes as its own dismiss outcome does. */
fun TrustpilotPromptDialog.closePrompt() = dismissAllowingStateLoss()

/**
 * Kinds 20 and 21: the question page's view model under the names the submit and close read. The type picked is
 * resultState, the chip errorState, the comment budgetState; visibleState is raised while a submission runs, and while it
 * is up the page ignores taps (isExpanded, as WorkoutLambdaDispatcher 6/7 read it).
 */
@Suppress("UNCHECKED_CAST")
val FeedbackViewModel.submitting: MutableState<Boolean> get() = visibleState as MutableState<Boolean>
fun FeedbackViewModel.selectedType(): FeedbackType? = result
fun FeedbackViewModel.isLocked(): Boolean = isExpanded
@Suppress("UNCHECKED_CAST")
val FeedbackViewModel.typeSelection: MutableState<FeedbackType?> get() = resultState as MutableState<FeedbackType?>
@Suppress("UNCHECKED_CAST")
val FeedbackViewModel.chipSelection: MutableState<FeedbackChip?> get() = errorState as MutableState<FeedbackChip?>
@Suppress("UNCHECKED_CAST")
val FeedbackViewModel.inputValue: MutableState<TextFieldValue> get() = budgetState as MutableState<TextFieldValue>

/** Kind 22: the solution page's view model: the scene shown (picker), its got-it flag (state) and the workout's context (selected). */
val SettingsViewModel.scene: FeedbackReason? get() = picker
@Suppress("UNCHECKED_CAST")
val SettingsViewModel.gotItClicked: MutableState<Boolean> get() = state as MutableState<Boolean>
val SettingsViewModel.context: PostWorkoutFeedbackContext? get() = selected

/** The feedback pages' two loggers: a named event with its parameters into the event log, and the app's trace event
 * (AppCore.trackEvent, as the pages' progressRecorder SettingsLambdaSelector(12) sends it). */
val Analytics.eventLogger: (String, Map<String, Any?>?) -> Unit get() = { name, params -> logEvent(name, params) }
val Analytics.traceLogger: (String) -> Unit get() = { name -> AppCore.trackEvent(name) }

/** The post-workout feedback session is the feedback decision WorkoutActivity builds (ResourceHolder kind 12 over the
 * feedback context): pendingAction is the step it still holds back, finished its end. */
val ReviewViewModel.feedbackSession: ResourceHolder? get() = postWorkoutFeedbackDecision
var ResourceHolder.pendingAction: Any?
    get() = second
    set(value) { second = value }
var ResourceHolder.finished: Boolean
    get() = flag
    set(value) { flag = value }

/** The feedback pages' exit: send() moves the post-workout steps on past the feedback step. */
class FeedbackExitSignal(private val viewModel: ReviewViewModel) {
    fun send() = viewModel.preferenceStore.advanceFromFeedback()
}
val ReviewViewModel.exitSignal: FeedbackExitSignal get() = FeedbackExitSignal(this)

/** Kind 26: the workout player prepares its media again (ExoPlayer's retry). */
fun WorkoutPlayViewModel.reload() = player.prepare()

/** Kind 20: the plan list's scroll listener at the row now on top (lastPosition); notifyScrolled re-binds the pinned
 * header for a row as a scroll that brings it to the top does. */
val MyPlanScrollListener.lastPosition: Int get() = currentFirstViewId
fun MyPlanScrollListener.notifyScrolled(position: Int) = updateBlockVisibility(position)

/** Kind 21: the user data store's put is its putValue (the same write of one user-info value). */
fun UserDataStore.put(key: ValueHolder, value: Any) = putValue(key, value)
