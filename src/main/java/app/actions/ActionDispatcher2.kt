/*
 * Runs one of many zero-argument actions through a single callable type: the kind given at
 * construction picks a branch of invoke, and each branch casts the inherited receiver to the type
 * it works on. Some branches return a value, such as a context menu's data, the current account,
 * whether the current thread matches, or a content-capture wrapper. The others perform side
 * effects and return Unit: closing a database, handling alert and feedback clicks, controlling
 * music, and settling pending focus changes. The focus branch relies on deactivateAll to make
 * every node its tree walk did not reach Inactive.
 */
package app.actions

import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.Z
import androidx.fragment.app.d0
import androidx.fragment.app.r
import androidx.fragment.app.w
import app.Preconditions
import account.AccountManager
import app.activities2.WorkoutPlayViewModel
import app.animation.ContentCaptureHelper
import app.autofill.ContentCaptureSessionProvider
import app.boost.BoostManager
import app.callbacks.FeedbackSubmission
import app.defaults.ContentCaptureWrapper
import app.dialog.BaseDialogFragment
import app.dialog.DialogThrottle
import app.bridelix.animation.AlertDialogCallback
import app.bridelix.animation.AlertSource
import app.bridelix.animation.AlertTrigger
import app.bridelix.animation.FourMinAlertManager
import app.guide4.AppLogger
import app.holder2.ApplicationHolder
import app.plan.ui.PlanExpireDialog
import app.plan.ui.PlanPauseDialog
import app.registry.FirebaseThreadChecker
import app.review2.TrustpilotPrompt
import app.review3.TrustpilotPromptDialog
import app.ui.effects.EventTracker
import app.ui.helpers.ContextMenuDataSource
import app.workout.handlers.analytics
import app.ui.path.BrideLixAlertFragment
import app.ui2.ComposeUtils2
import app.util8.SharedUtils
import app.workout2.MusicType as MusicPlaybackState
import app.workout2.MusicUiState
import stateflow.state
import app.workout2.MusicPlayer
import collection.NodeHashSet
import coroutines.ScopeCancellation
import database.DatabaseConnection
import database.SqlDatabase
import feedback.FeedbackSaver
import feedback.save
import focus.FocusInvalidator
import focus.FocusState2
import focus.FocusTarget
import focus.FocusableNode
import graph.TailNode
import graph.TreeNode
import graph.TreeUtils
import kotlin.jvm.internal.o_2
import lifecycle.FragmentLifecycle
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.workout.ui.PostWorkoutFeedbackQuestionFragment
import life.enerjoy.justfit.feature.workout.ui.PostWorkoutFeedbackSolutionFragment
import life.enerjoy.justfit.lanvafen.workoutdetail.WSWorkoutLoadingFragment
import text.TextInputValue
import text.content

/**
 * kind is the only constructor value this class reads itself; the rest are handed to o_2
 * unchanged. Values 0 to 26 each have a branch in invoke, and any other value falls to the View
 * branch.
 */
class ActionDispatcher2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : o_2(arity, flags, owner, boundReceiver, name, signature), () -> Any? {

    // Bound references to the music player's controls
    constructor(kind: Int) : this(
        0, MusicPlayer, MusicPlayer::class.java,
        when (kind) { 9 -> "playOrPause"; 10 -> "next"; else -> "previous" },
        when (kind) { 9 -> "playOrPause()V"; 10 -> "next()V"; else -> "previous()V" },
        0, kind
    )

    /**
     * Every branch assigns r exactly once, so invoke returns either the branch's value or Unit.
     * Each branch casts the receiver first, so a receiver of the wrong type fails with
     * ClassCastException before that branch does any work.
     */
    override fun invoke(): Any? {
        val r: Any?
        when (kind) {
            0 -> r = (receiver as ContextMenuDataSource).data()
            // Kind 1 shuts a database down in a fixed order: its coroutine scope is cancelled
            // first, then prepareClose runs, and only after that is the connection pool closed.
            1 -> {
                val db = receiver as SqlDatabase
                ScopeCancellation.cancel(db.coroutineScope, null)
                db.prepareClose()
                (db.connectionManager.pool as DatabaseConnection).close()
                r = Unit
            }

            2 -> r = (receiver as AccountManager).current()
            // Kind 3 handles the start click on the alert. Once dismissed is true nothing more
            // happens, so clicks after the first accepted one are ignored.
            3 -> {
                val f = receiver as BrideLixAlertFragment
                if (!(f.dismissed.value as Boolean)) {
                    val eligibleGeneration: Long = f.durationMs.value
                    // The alert acts only while the value held in durationMs equals
                    // FourMinAlertManager.accountGeneration. On a mismatch it closes itself
                    // through onCloseClicked instead of starting anything.
                    if (eligibleGeneration == FourMinAlertManager.accountGeneration) {
                        // dismissed is set before any navigation, so a second click arriving
                        // meanwhile stops at the check above.
                        f.dismissed.value = true
                        val trigger: AlertTrigger = f.trigger.value
                        val triggerName: String = trigger.kind
                        AppLogger.logEvent(
                            "ws_4min_workout_alert_start_clicked",
                            mapOf(Pair("popup_trigger", triggerName))
                        )
                        // The host is held weakly; a cleared reference leaves hostFragment null
                        // and leads to the else branch that re-enables the alert.
                        var hostFragment: Fragment? = null
                        val weakRef = f.hostRef
                        if (weakRef != null) {
                            hostFragment = weakRef.get() as Fragment?
                        }
                        if (hostFragment != null && hostFragment.w()) {
                            // Three outcomes are checked in order. An onboarding default plan
                            // opens the pause dialog, and no active path opens the expire dialog.
                            // Otherwise the workout opens for the alert's title with HOME_ALERT as
                            // the source. Each outcome dismisses the alert before showing
                            // anything.
                            val plan = BoostManager.selectDefaultPath()
                            if (plan != null && plan.onBoarding) {
                                f.dismiss()
                                val dialog = PlanPauseDialog()
                                val args = Bundle()
                                args.putBoolean("arg_is_boost", false)
                                dialog.Z(args)
                                BaseDialogFragment.showDialog(
                                    dialog
                                )
                            } else if (!BoostManager.hasActivePath()) {
                                f.dismiss()
                                BaseDialogFragment.showDialog(
                                    PlanExpireDialog()
                                )
                            } else {
                                f.dismiss()
                                FourMinAlertManager.openWorkoutByPathId(
                                    hostFragment,
                                    f.titleText.value,
                                    AlertSource.HOME_ALERT,
                                    AlertDialogCallback(7, f) as () -> Unit
                                )
                            }
                        } else {
                            // Without a usable host, dismissed goes back to false, so a later
                            // click is handled again.
                            f.dismissed.value = false
                        }
                    } else {
                        f.onCloseClicked()
                    }
                }
                r = Unit
            }

            4 -> {
                val f = receiver as BrideLixAlertFragment
                // Kind 4 only runs the fragment's dismiss animation.
                f.animateDismiss()
                r = Unit
            }

            5 -> {
                receiver as DialogThrottle
                // Kind 5 reports whether DialogThrottle's shared queue holds any dialog, and the
                // receiver is only type-checked. A queue of 2 gives true; an empty queue gives
                // false.
                r = DialogThrottle.shownQueue.size > 0
            }

            6 -> {
                (receiver as TrustpilotPromptDialog).closePrompt()
                r = Unit
            }

            // Kind 7 settles one pass of pending focus changes. pendingTargets holds targets to
            // recompute, and pendingEventNodes holds nodes still waiting to be told a state.
            7 -> {
                val state = receiver as FocusInvalidator
                val invalidatedFocusTargets = state.pendingTargets
                val invalidateNodes = state.pendingEventNodes
                val focusOwner = state.owner
                val target = focusOwner.activeTarget
                // With no active target, every waiting node is made Inactive.
                if (target == null) {
                    deactivateAll(invalidateNodes)
                } else if (target.attached) {
                    // The target is recomputed first so that focusState reads its updated state.
                    if (invalidatedFocusTargets.contains(target)) {
                        target.invalidate()
                    }
                    val focusState = target.focusState()
                    // Preconditions.fail is reached when the target reports attached but its node
                    // does not.
                    if (!target.node.attached) Preconditions.fail("visitAncestors called on an unattached node")
                    // Walk up the ancestors; the nearest pending event nodes get the target's state,
                    // those above a further focus target get ActiveParent
                    var node: TreeNode? = target.node
                    // The outer loop moves layout by layout toward the root. The inner loop climbs
                    // node parents, starting from the target's own node and then from each parent
                    // layout's tail.
                    var layout = TreeUtils.layoutOf(target)
                    var targetDepth = 0
                    while (layout != null) {
                        // A layout whose head reports none of the 0x1400 bits among its children
                        // is passed over without visiting its nodes.
                        if (((layout.nodes.head as TreeNode).childKinds and 0x1400) != 0) {
                            while (node != null) {
                                val kinds = node.kinds
                                if ((kinds and 0x1400) != 0) {
                                    // targetDepth counts nodes carrying the 0x400 bit, from the
                                    // target upward and including the current node. For example,
                                    // the target is depth 1 and a waiting node between it and the
                                    // next such node gets focusState. The next 0x400 node is depth
                                    // 2, so it gets ActiveParent.
                                    if ((kinds and 0x400) != 0) {
                                        targetDepth++
                                    }
                                    if (node is FocusTarget && invalidateNodes.contains(node)) {
                                        if (targetDepth <= 1) {
                                            node.dispatchFocusState(focusState)
                                        } else {
                                            node.dispatchFocusState(FocusState2.ActiveParent)
                                        }
                                        // A node is removed once it has its state, so the
                                        // deactivateAll call below does not overwrite it with
                                        // Inactive.
                                        invalidateNodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layout = layout.parentLayout()
                        node = layout?.nodes?.tail as TailNode?
                    }
                    // Waiting nodes the walk never reached are made Inactive.
                    deactivateAll(invalidateNodes)
                }
                // Focus is reset when no target is active afterwards or the root target reports
                // Inactive.
                if (focusOwner.activeTarget == null || focusOwner.rootTarget.focusState() == FocusState2.Inactive) {
                    focusOwner.resetFocus()
                }
                // Both sets are emptied and scheduled is cleared at the end of every pass,
                // including the one with an unattached target.
                invalidatedFocusTargets.clear()
                invalidateNodes.clear()
                state.scheduled = false
                r = Unit
            }

            // Kind 8 steps to the previous track, wrapping from the first to the last. The current
            // track is matched by assetPath, and a miss gives -1, which is coerced to 0 and so
            // also wraps. With 5 tracks, index 3 gives 2 and index 0 gives 4. tracks must not be
            // empty, or lastIndex is -1 and indexing throws.
            8 -> {
                receiver as MusicPlayer
                val tracks = MusicPlayer.tracks
                val currentIdx =
                    tracks.indexOfFirst { it.assetPath == (MusicPlayer.uiStateHolder.state.value as MusicUiState).track.assetPath }
                        .coerceAtLeast(0)
                val targetIdx =
                    if (currentIdx == 0) tracks.lastIndex else currentIdx - 1
                MusicPlayer.switchTrack(tracks[targetIdx], true)
                r = Unit
            }

            9 -> {
                receiver as MusicPlayer
                // ensurePlayer runs before the state is read and before player is touched.
                MusicPlayer.ensurePlayer()
                val currentTrackType = (MusicPlayer.uiStateHolder.state.value as MusicUiState).musicType

                // NoMusic starts the default track. Otherwise isPlaying chooses between pause and
                // play, and only the pause path calls publishState. A null player compares false
                // and reaches the play branch, where the safe call does nothing.
                if (currentTrackType == MusicPlaybackState.NoMusic) {
                    MusicPlayer.switchTrack(MusicPlayer.defaultTrack, true)
                } else if (MusicPlayer.player?.isPlaying() == true) {
                    MusicPlayer.player?.pause()
                    MusicPlayer.publishState()
                } else {
                    MusicPlayer.player?.play()
                }
                r = Unit
            }

            10 -> {
                receiver as MusicPlayer
                // Kind 10 delegates to MusicPlayer.next.
                MusicPlayer.next()
                r = Unit
            }

            11 -> r = (receiver as WSWorkoutLoadingFragment).launchWorkout()
            12 -> r = (receiver as WSWorkoutLoadingFragment).showAlertDialog()
            13 -> r = (receiver as FragmentLifecycle).update()
            14 -> r = (receiver as FragmentLifecycle).update()
            // Kind 15 passes the tracker's target to FocusableNode.resolve and returns its result.
            15 -> r = FocusableNode.resolve((receiver as EventTracker).target)
            // Kinds 16 and 17 test the current thread's name prefix. Kind 18 is true on any thread
            // other than the main looper's.
            16 -> {
                receiver as FirebaseThreadChecker
                r = Thread.currentThread().name
                    .startsWith("Firebase Background Thread #")
            }

            17 -> {
                receiver as FirebaseThreadChecker
                r = Thread.currentThread().name
                    .startsWith("Firebase Blocking Thread #")
            }

            18 -> {
                receiver as FirebaseThreadChecker
                r = !Looper.getMainLooper().isCurrentThread
            }

            // Kind 19 acts only while the navigation controller's current destination is the
            // feedback question screen. With no destination or any other destination, it does
            // nothing. The call is passed the controller and the postWorkoutAfterSkipFragment id.
            19 -> {
                val f = receiver as PostWorkoutFeedbackQuestionFragment
                val nav = ComposeUtils2.findNavController(f)
                val current = nav.currentDestination
                if (current != null && current.id == R.id.pWorkoutFeedbackQuestionFragment) {
                    com.bumptech.glide.f_2.J(
                        nav, R.id.postWorkoutAfterSkipFragment
                    )
                }
                r = Unit
            }

            // Kind 20 submits feedback. Nothing is saved without a selected type or while the view
            // model is locked. submitting is raised before save and lowered again if save returns
            // null, so it is left true only after a successful save.
            20 -> {
                val f = receiver as PostWorkoutFeedbackQuestionFragment
                val vm = f.feedbackViewModel
                val vmTransform = FeedbackSaver(f, 10)
                val isSubmitting = vm.submitting
                var submission: FeedbackSubmission? = null
                val type = vm.selectedType()
                if (type != null && !vm.isLocked()) {
                    isSubmitting.value = true
                    val entry = vm.chipSelection.value
                    val entry2 = vm.inputValue.value
                    // save receives the type, the selected chip and the text of the input field.
                    val saved = vmTransform.save(type, entry, entry2.content.text) as FeedbackSubmission?
                    if (saved == null) isSubmitting.value = false else submission = saved
                }
                if (submission != null) {
                    val hadInput = submission.hadInput
                    val internalCollector = f.sharedViewModel.analytics
                    // Core submission events (fire every successful submit)
                    val trpromptManager = internalCollector.traceLogger
                    trpromptManager.invoke("pw_feedback_submit_clicked")
                    // input_present is traced only when the submission recorded input.
                    if (hadInput) {
                        trpromptManager.invoke("pw_feedback_input_present")
                    }
                    val eventParams = mutableMapOf<String, Any?>(
                        Pair("feedback_type", submission.type.key),
                        Pair("input_present", hadInput),
                        Pair("scene_id", submission.scene.id),
                        Pair("free_text", submission.freeText)
                    )
                    val chip = submission.chip
                    // chip_id is added only when a chip was chosen; the other four parameters are
                    // sent on every successful submit.
                    if (chip != null) {
                        eventParams["chip_id"] = chip.id
                    }
                    internalCollector.eventLogger.invoke("PostWorkoutFeedback_Submission_Succeeded", eventParams)
                    val feedbackResultData =
                        SharedUtils.bundleFrom(Pair("action", "submitted"))
                    // A bundle with action "submitted" goes to d0 under the question result key.
                    // Kind 21 uses the same key with "closed".
                    f.r().d0(
                        feedbackResultData,
                        "post_workout_feedback_question_result"
                    )
                }
                r = Unit
            }

            // Kind 21 closes the question screen unless it is locked. Selections and input are
            // reset and the close event is logged. The shared session, if any, is marked finished
            // with no pending action, and exitSignal is sent before the "closed" bundle goes out.
            21 -> {
                val f = receiver as PostWorkoutFeedbackQuestionFragment
                val vm = f.feedbackViewModel
                if (!vm.isLocked()) {
                    vm.submitting.value = true
                    vm.typeSelection.value = null
                    vm.chipSelection.value = null
                    vm.inputValue.value = TextInputValue(null, 0L, 7)
                    val internalCollector = f.sharedViewModel.analytics
                    internalCollector.eventLogger.invoke("PostWorkoutFeedback_CloseButton_Clicked", null)
                    val session = f.sharedViewModel.feedbackSession
                    if (session != null) {
                        session.pendingAction = null
                        session.finished = true
                    }
                    f.sharedViewModel.exitSignal.send()
                    val feedbackResultData =
                        SharedUtils.bundleFrom(Pair("action", "closed"))
                    f.r().d0(
                        feedbackResultData,
                        "post_workout_feedback_question_result"
                    )
                }
                r = Unit
            }

            // Kind 22 handles "got it" on the solution screen. It needs a scene, and because
            // gotItClicked stays true afterwards, the branch runs at most once per view model.
            22 -> {
                val f = receiver as PostWorkoutFeedbackSolutionFragment
                val scene = f.solutionViewModel.scene
                if (scene != null) {
                    val sceneId = scene.id
                    val vm = f.solutionViewModel
                    if (!vm.gotItClicked.value && vm.scene != null) {
                        vm.gotItClicked.value = true
                        // The ids come through a nullable context, so workout_id, path_id and
                        // path_day_index are null in the bundle when context is null.
                        val keyParams = SharedUtils.bundleFrom(
                            Pair("scene_id", sceneId),
                            Pair("workout_id", f.solutionViewModel.context?.workoutId),
                            Pair("path_id", f.solutionViewModel.context?.pathId),
                            Pair("path_day_index", f.solutionViewModel.context?.pathDayIndex)
                        )
                        val internalCollector = f.sharedViewModel.analytics
                        val builtEvent = internalCollector.eventLogger
                        builtEvent.invoke(
                            "PostWorkoutSolution_GotItButton_Clicked",
                            mapOf(Pair("scene_id", sceneId))
                        )
                        internalCollector.traceLogger.invoke("pw_solution_gotit_clicked")
                        val session = f.sharedViewModel.feedbackSession
                        if (session != null) {
                            session.pendingAction = null
                            session.finished = true
                        }
                        f.sharedViewModel.exitSignal.send()
                        // This is the same exit sequence as kind 21, but the bundle of ids is
                        // passed under the solution result key.
                        f.r().d0(keyParams, "post_workout_feedback_solution_result")
                    }
                }
                r = Unit
            }

            23 -> {
                receiver as TrustpilotPrompt
                (receiver as TrustpilotPrompt).launch()
                r = Unit
            }

            24 -> {
                receiver as TrustpilotPrompt
                (receiver as TrustpilotPrompt).launch()
                r = Unit
            }

            25 -> {
                // Kind 25 only type-checks the holder and returns the current account from
                // AccountManager directly.
                receiver as ApplicationHolder
                r = AccountManager.current()
            }

            26 -> {
                (receiver as WorkoutPlayViewModel).reload()
                r = Unit
            }

            else -> {
                // Any other kind treats the receiver as a View. On API 30 and above,
                // ContentCaptureHelper.configure runs first. On API 29 and above, the view's
                // session, if one exists, is wrapped together with the view. Below 29, or with no
                // session, the result is null.
                val v = receiver as View
                if (Build.VERSION.SDK_INT >= 30) {
                    ContentCaptureHelper.configure(v)
                }
                r = if (Build.VERSION.SDK_INT >= 29) {
                    ContentCaptureSessionProvider.sessionFor(v)?.let {
                        ContentCaptureWrapper(
                            2, it, v
                        )
                    }
                } else {
                    null
                }
            }
        }
        return r
    }

    // Marks every node still in the set Inactive; walks the set's control words eight slots at a time
    private fun deactivateAll(nodes: NodeHashSet) {
        val elements = nodes.elements
        val metadata = nodes.metadata
        // The loop visits metadata words 0 through size - 2; an array of fewer than two words
        // means nothing is scanned.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var word = metadata[i]
                // A word's slots are examined only when this mask test differs from the constant;
                // otherwise all eight are passed over.
                if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                    // slots is 8 for every word before lastIndex and 7 at lastIndex. For i =
                    // lastIndex, (0).inv() is -1 and ushr 31 gives 1. For smaller i the inverse is
                    // non-negative and gives 0.
                    val slots = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until slots) {
                        // The low byte belongs to slot j, and a value below 128 marks the slot as
                        // holding a node at element index i * 8 + j. For example, word 1 slot 2 is
                        // element 10.
                        if ((word and 0xffL) < 128L) {
                            (elements[(i shl 3) + j] as FocusTarget).dispatchFocusState(FocusState2.Inactive)
                        }
                        word = word shr 8
                    }
                    // Only the word at lastIndex has fewer than 8 slots, so the scan ends after
                    // it.
                    if (slots != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
    }
}
