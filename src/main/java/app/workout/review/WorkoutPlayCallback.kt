/*
 * Dispatches on `kind` to one of several fragment callbacks: leaving when an update is pending,
 * subscribing to UI state, applying window insets, finishing the activity, rendering one workout
 * UI state, finishing after a save exit, reporting a finished rest, and restoring sensor
 * orientation. Kind 1 registers a kind 4 instance with a state collector, so each emitted
 * WorkoutPlayUiState reaches the kind 4 branch. That branch stores progress, tracks lesson
 * progress, drives the countdown animator, enables controls, shows feedback overlays, preloads
 * actions and records exercise time. It compares against fragment.lastUiState and writes it last,
 * so states must be handled in emission order.
 */
package app.workout.review

import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import achievement.AchievementManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import app.common.DateUtils
import app.fragment.PageOperation
import app.fragment.ViewEventType
import app.main.ui.PremiumState
import app.model.type.TrainingState
import app.model.type.PlayPage
import app.model.type.PlayType
import app.model.type.WorkoutPlayUiState
import app.myplan.MyPlanManager
import app.plan.ui.PathTracker
import app.state.StateCollector
import app.ui2.StringResources
import app.ui.animation.CountdownAnimatorListener
import app.ui.animation.CountdownEndListener
import app.ui.animation.ScaleAnimationListener
import app.util9.AppUtils
import app.workout.ActionType
import vf.WorkoutPlayBinding
import workout2.CountdownStyle
import workout2.FeedbackFinished
import app.workout.play.FeedbackType
import workout2.RestCompleted
import workout2.RestScreenType
import workout2.WorkoutPreferences
import workout2.WorkoutRestAction
import workout2.WorkoutRestMessage
import workout2.WorkoutRestMessages
import workout2.WorkoutSaveItem
import app.workout3.RestDuration
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.workout.ui.WorkoutPlayFragment
import plan.PlanWorkout
import java.util.UUID
import kotlin.math.roundToInt

/**
 * The argument's type depends on `kind`, and each branch casts it directly, so passing the wrong
 * type for a kind throws ClassCastException. No state is held here beyond the fragment and the
 * kind; everything else lives on the fragment and its view models.
 */
@Suppress("UNCHECKED_CAST")
class WorkoutPlayCallback(
    val fragment: WorkoutPlayFragment,
    val kind: Int,
) : (Any?) -> Any? {

    // The binding is looked up on every access, as it may be cleared with the view.
    private val binding: WorkoutPlayBinding
        get() = fragment.binding!! as WorkoutPlayBinding

    /**
     * Every branch ends in Unit, so callers never get a useful result back; the return value only
     * fits the (Any?) -> Any? function shape.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // Leaves without saving only while an update is pending; otherwise this kind does
            // nothing.
            if (fragment.workoutViewModel.hasPendingUpdate) fragment.exitWorkout(fromSaveExit = false)
            Unit
        }
        1 -> {
            (arg as StateCollector).collect(WorkoutPlayCallback(fragment, 4))
            Unit
        }
        2 -> {
            // The status bar's top inset pushes the top guideline down, and the navigation bar's
            // bottom inset is used twice below, for the action count margin and the bottom
            // guideline.
            val insets = arg as WindowInsetsCompat
            binding.topGuideline?.setGuidelineBegin(
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            )
            binding.tvActionCount?.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                // Reassigning layoutParams is what makes the view request a new layout; changing
                // the margin on the existing params alone would not.
                layoutParams = params
            }
            binding.bottomGuideline?.setGuidelineEnd(
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            )
            Unit
        }
        3 -> {
            // Achievements are checked even when the fragment is detached; only the finish is
            // skipped then, because activity is null.
            AchievementManager.checkAchievements()
            fragment.activity?.apply {
                finish()
            }
            Unit
        }
        4 -> {
            // Read once so that posting and removing use the same Runnable instance, since
            // removeCallbacks matches by identity.
            val immediateHideFeedback = fragment.hideFeedbackRunnable
            val state = arg as WorkoutPlayUiState
            val viewCache = fragment.viewCache

            val trainingState = state.trainingState
            val playAction = state.playAction
            val nextAction = state.nextAction
            val actionSizeOfExercise = state.actionSizeOfExercise
            val countdownTime = state.countdownTime
            val feedback = state.feedback
            val playType = state.playType
            fun shouldProcessSavedActions(): Boolean =
                PremiumState.isVip()

            // Saved items are merged into savedProgress only for VIP users; for others
            // savedProgress is left untouched here.
            if (shouldProcessSavedActions()) {
                val savedActions = fragment.playViewModel.sessionController.savedItems()
                savedActions.forEach { saveItem ->
                    saveItem as WorkoutSaveItem
                    val records = fragment.workoutViewModel.savedProgress.items
                    // keep the longest recorded duration per action
                    if (saveItem.exerciseTime > 0 && saveItem.realExerciseDuration > 0) {
                        // Merging keeps the larger duration per action index. For example, a
                        // stored 30 and an incoming 20 keep 30, with the incoming item's action
                        // and exerciseTime. Items with a zero exerciseTime or zero duration are
                        // skipped.
                        val previous = records[saveItem.actionIndexOfExercise]
                        val previousDuration = previous?.realExerciseDuration ?: 0
                        records[saveItem.actionIndexOfExercise] = WorkoutSaveItem(
                            saveItem.action,
                            saveItem.exerciseTime,
                            maxOf(previousDuration, saveItem.realExerciseDuration),
                            saveItem.actionIndexOfExercise
                        )
                    }
                }
            }

            // Stored before any rendering, so the view model holds the current state even if a
            // later step throws.
            fragment.workoutViewModel.eventHandler = state

            state.apply {
                // Any playing type other than Rest and Unknown clears these fields. Clearing
                // lastPlanId means the next rest screen generates a new session id.
                if (playType != PlayType.Rest && playType != PlayType.Unknown) {
                    // reset per-action state once an action is playing
                    fragment.workoutViewModel.apply {
                        lastRequestKey = null
                        visitedWorkouts.clear()
                        lastPlanId = null
                    }
                }
                // Called on every state. It is called again after a resumed feedback, below.
                fragment.updateProgressUi(state)

                // Progress is tracked only while sharing is enabled and a non-rest exercise is
                // actually playing.
                if (PathTracker.shareEnabled && trainingState == TrainingState.Playing &&
                    playType == PlayType.Exercise && playAction.action.actionType != ActionType.rest
                ) {
                    // The plan state is cast to PlanWorkout, so any other plan state type throws
                    // here. A null selected workout yields an empty list and no tracking.
                    val workout =
                        (MyPlanManager.stateFlow.value as PlanWorkout).selectWorkout
                    // Expands repeats: a set with repeatCount 2 and actions A (repeat 1) and B
                    // (repeat 3) becomes A,B,A,B and then A,B,B,B,A,B,B,B. Rest actions and
                    // actions without resources are then dropped.
                    val allActions = workout?.sets
                        ?.flatMap { set ->
                            List(set.repeatCount) { set.actions }.flatten()
                        }
                        ?.flatMap { action ->
                            List(action.repeatCount) { action }
                        }
                        ?.filter {
                            it.actionType != ActionType.rest && !it.resources.isNullOrEmpty()
                        } ?: emptyList()

                    val totalWorkoutDuration = allActions.sumOf { it.exerciseDuration }

                    // A zero total skips tracking, which also avoids dividing by zero.
                    if (totalWorkoutDuration > 0) {
                        // The first actionIndexOfExercise entries of the expanded list are counted
                        // as already done.
                        val before = allActions
                            .take(playAction.actionIndexOfExercise)
                            .sumOf { it.exerciseDuration }
                        val maxAction = playAction.exerciseTime
                        // Seconds done in the current action. With exerciseTime 40: countdown 15
                        // gives 25, and countdown -2 is raised to 0, giving 40. The result always
                        // stays within 0..exerciseTime.
                        val actionDuration =
                            (maxAction - countdownTime.coerceAtLeast(0)).coerceIn(0, maxAction)
                        val currentElapsedDuration = actionDuration + before

                        // For example, 60 seconds before the action plus 25 inside it, over a 340
                        // second total, gives 85/340 = 0.25.
                        val progress =
                            currentElapsedDuration.toFloat() / totalWorkoutDuration

                        PathTracker.trackLessonProgress(
                            (MyPlanManager.stateFlow.value as PlanWorkout).selectDayNumber,
                            fragment.workoutViewModel.defaultWorkoutId,
                            progress,
                            PathTracker.shareEnabled
                        )
                    }
                }
            }

            // While an update is pending, the countdown text is hidden and the animators are
            // neither paused, resumed nor restarted.
            if (fragment.workoutViewModel.hasPendingUpdate) {
                binding.tvReady.visibility = View.GONE
                binding.tvCountdown.visibility = View.GONE
            } else if (trainingState != TrainingState.Playing) {
                // Ready pauses running animators so the Playing branch can resume them. Other
                // non-playing states cancel them outright.
                if (trainingState == TrainingState.Ready) {
                    val coordinator = fragment.countdownAnimator
                    (coordinator.primaryAnimator as ValueAnimator?)
                        ?.takeIf { it.isStarted && !it.isPaused }?.pause()
                    (coordinator.secondaryAnimator as ValueAnimator?)
                        ?.takeIf { it.isStarted && !it.isPaused }?.pause()
                } else {
                    fragment.countdownAnimator.cancelAnimations()
                }
            } else {
                val style = fragment.playViewModel.sessionController.settings.countdown.style
                // Only the Enlarged style changes the countdown layout. It becomes 310x180 dp
                // converted to pixels (at density 2.75 that is 853x495) and is centred on both
                // axes.
                if (style == CountdownStyle.Enlarged) {
                    val density = fragment.resources.displayMetrics.density
                    binding.tvCountdown.apply {
                        val lp = layoutParams as ConstraintLayout.LayoutParams
                        lp.width = (310f * density).roundToInt()
                        lp.height = (180f * density).roundToInt()
                        lp.startToStart = 2131362637
                        lp.endToEnd = 2131362637
                        lp.topToTop = 2131362637
                        lp.bottomToBottom = 2131362637
                        lp.horizontalBias = 0.5f
                        lp.verticalBias = 0.5f
                        layoutParams = lp
                        gravity = Gravity.CENTER
                        clipToOutline = false
                    }
                }

                val styledCountdown = fragment.countdownAnimator
                val countdownText = styledCountdown.textView as TextView
                // Text styling is reapplied only when the style stored on the animator differs
                // from the setting, so repeated states do not reload fonts. The size is 72 sp for
                // Enlarged and 60 sp otherwise, and the shadow radius and offset scale with
                // density.
                if (styledCountdown.style as CountdownStyle? != style) {
                    styledCountdown.style = style
                    val density = countdownText.resources.displayMetrics.density
                    countdownText.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        if (style == CountdownStyle.Enlarged) 72f else 60f
                    )
                    if (style == CountdownStyle.Enlarged) {
                        countdownText.typeface =
                            ResourcesCompat.getFont(countdownText.context, R.font.dpsara)
                        countdownText.letterSpacing = 0f
                        countdownText.setShadowLayer(10f * density, 0f, density * 3f, 771751936)
                    } else {
                        countdownText.typeface =
                            ResourcesCompat.getFont(countdownText.context, 2131296258)
                        countdownText.letterSpacing = 0.01f
                        countdownText.setShadowLayer(6f * density, 0f, density * 2f, 419430400)
                    }
                }

                // Resumes whatever the Ready state paused, so a countdown continues from where it
                // stopped rather than restarting.
                val resumedCountdown = fragment.countdownAnimator
                (resumedCountdown.primaryAnimator as ValueAnimator?)?.takeIf { it.isPaused }?.resume()
                (resumedCountdown.secondaryAnimator as ValueAnimator?)?.takeIf { it.isPaused }?.resume()

                // Blocking feedback cancels the countdown. The countdown is animated only in
                // Preview, and every other play type cancels it.
                if (state.feedbackBlocksPlayback) {
                    fragment.countdownAnimator.cancelAnimations()
                } else if (playType == PlayType.Preview) {
                    val countdown = fragment.countdownAnimator
                    // currentKey ("ready", "go" or "countdown:N") makes each phase start its
                    // animation once. Repeated states with the same key leave the running
                    // animation alone.
                    if (state.isReadyPhase()) {
                        val label = countdown.textView as TextView
                        if (countdown.currentKey as String? != "ready") {
                            countdown.currentKey = "ready"
                            // Enlarged shows a static, full-opacity label and stops both
                            // animators. The other style hides the label and runs a 600 ms scale
                            // animation in the secondary slot instead.
                            if (countdown.style as CountdownStyle? == CountdownStyle.Enlarged) {
                                (countdown.primaryAnimator as ValueAnimator?)?.cancel()
                                (countdown.secondaryAnimator as ValueAnimator?)?.cancel()
                                (countdown.subTextView as TextView).visibility = View.GONE
                                label.text = AppUtils.getLocalizedString(2131953218).uppercase()
                                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
                                label.typeface = ResourcesCompat.getFont(label.context, R.font.dpsara)
                                label.letterSpacing = 0f
                                label.alpha = 1f
                                label.scaleX = 1f
                                label.scaleY = 1f
                                label.visibility = View.VISIBLE
                            } else {
                                label.visibility = View.GONE
                                val animator = ValueAnimator.ofFloat(0f, 1f)
                                animator.addUpdateListener(ScaleAnimationListener(countdown, 0))
                                animator.duration = 600L
                                animator.addListener(CountdownEndListener(countdown, 1))
                                (countdown.secondaryAnimator as ValueAnimator?)?.cancel()
                                countdown.secondaryAnimator = animator
                                animator.start()
                            }
                        }
                    } else if (countdownTime == 0) {
                        if (countdown.currentKey as String? != "go") {
                            countdown.currentKey = "go"
                            (countdown.subTextView as TextView).visibility = View.GONE
                            val animator = if (countdown.style as CountdownStyle? == CountdownStyle.Enlarged) {
                                countdown.createEnlargedAnimator(true)
                            } else {
                                ValueAnimator.ofFloat(0f, 1f).apply {
                                    addUpdateListener(ScaleAnimationListener(countdown, 1))
                                    duration = 600L
                                }
                            }
                            animator.addListener(CountdownEndListener(countdown, 0))
                            (countdown.primaryAnimator as ValueAnimator?)?.cancel()
                            countdown.primaryAnimator = animator
                            animator.start()
                        }
                    } else {
                        // One key per remaining second, so each tick starts exactly one animation.
                        // For example, 5 gives "countdown:5" with isFinalSeconds false, while 3
                        // and below set it true.
                        val key = "countdown:$countdownTime"
                        if (countdown.currentKey as String? != key) {
                            countdown.currentKey = key
                            (countdown.subTextView as TextView).visibility = View.GONE
                            val isFinalSeconds = countdownTime <= 3
                            val animator = if (countdown.style as CountdownStyle? == CountdownStyle.Enlarged) {
                                countdown.createEnlargedAnimator(isFinalSeconds)
                            } else {
                                ValueAnimator.ofFloat(0f, 1f).apply {
                                    addUpdateListener(ScaleAnimationListener(countdown, 1))
                                    duration = 600L
                                }
                            }
                            animator.addListener(
                                CountdownAnimatorListener(countdown, countdownTime, isFinalSeconds)
                            )
                            (countdown.primaryAnimator as ValueAnimator?)?.cancel()
                            countdown.primaryAnimator = animator
                            animator.start()
                        }
                    }
                } else {
                    fragment.countdownAnimator.cancelAnimations()
                }
            }

            val hasNext = state.hasNext
            val hasPrev = state.hasPrev
            // Any active feedback disables the main controls, whatever its type.
            val feedbackBlocksControls = feedback != null

            binding.prevButton?.isEnabled = !feedbackBlocksControls
            binding.nextButton?.isEnabled = !feedbackBlocksControls
            binding.skipButton.isEnabled = !feedbackBlocksControls
            binding.replayButton?.isEnabled = !feedbackBlocksControls
            binding.actionButton?.isEnabled = !feedbackBlocksControls

            // During feedback the step buttons and their indicators are disabled and hidden.
            // Otherwise they follow hasPrev and hasNext.
            if (feedbackBlocksControls) {
                binding.prevStepButton?.isEnabled = false
                binding.nextStepButton?.isEnabled = false
                binding.prevStepIndicator?.isVisible = false
                binding.nextStepIndicator?.isVisible = false
                binding.prevIcon?.isEnabled = false
                binding.nextIcon?.isEnabled = false
            } else {
                binding.prevIcon?.isEnabled = true
                binding.nextIcon?.isEnabled = true
                binding.prevStepButton?.isEnabled = hasPrev
                binding.nextStepButton?.isEnabled = hasNext
                binding.prevStepIndicator?.isVisible = hasPrev
                binding.nextStepIndicator?.isVisible = hasNext

                // Called after the enabled flags and drawables change, so the state-dependent
                // drawables redraw with the new state.
                fun refreshStateDrawables() {
                    binding.prevStepButton?.refreshDrawableState()
                    binding.nextStepButton?.refreshDrawableState()
                    binding.prevIcon?.refreshDrawableState()
                    binding.nextIcon?.refreshDrawableState()
                }

                // A pending update hides the step buttons even though their enabled flags were
                // just set.
                if (fragment.workoutViewModel.hasPendingUpdate) {
                    binding.prevStepButton?.visibility = View.GONE
                    binding.nextStepButton?.visibility = View.GONE
                    binding.prevStepIndicator?.visibility = View.GONE
                    binding.nextStepIndicator?.visibility = View.GONE
                }

                // Playing uses the step drawable with the focus tint on the next icon. Other
                // states use the back drawable and freeze the progress ring.
                if (trainingState == TrainingState.Playing) {
                    binding.prevIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.workout_btn_step_actived
                        )
                    )
                    binding.nextIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.workout_btn_step_actived
                        )
                    )
                    binding.nextIcon?.imageTintList = ContextCompat.getColorStateList(
                        fragment.requireContext(),
                        R.color.workout_focus_color
                    )
                } else {
                    binding.prevIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.workout_actived_back
                        )
                    )
                    binding.nextIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.workout_actived_back
                        )
                    )
                    binding.nextIcon?.imageTintList = ContextCompat.getColorStateList(
                        fragment.requireContext(),
                        R.color.workout_progress_background
                    )
                    // The progress animation is paused and flagged, and invalidate redraws the
                    // ring in its paused form.
                    binding.progressView?.let { progressView ->
                        progressView.progressAnimator?.pause()
                        progressView.isAnimationPaused = true
                        progressView.invalidate()
                    }
                }

                refreshStateDrawables()
            }

            // The timer font is set on every state, independently of the countdown styling cache
            // above.
            binding.tvTimer.setTypeface(
                ResourcesCompat.getFont(
                    fragment.requireContext(),
                    R.font.dpsara
                )
            )
            // Preview shows the uppercased "get ready" text and Exercise shows the formatted
            // countdown. Other play types keep whatever text was shown last.
            when (playType) {
                PlayType.Preview -> {
                    binding.tvTimer.text =
                        AppUtils.getLocalizedString(R.string.common_get_ready).uppercase()
                }

                PlayType.Exercise -> {
                    binding.tvTimer.text = DateUtils.formatDuration(countdownTime)
                }

                else -> {}
            }

            // The sub info line is shown whenever no update is pending; it is never hidden here.
            if (!fragment.workoutViewModel.hasPendingUpdate) {
                binding.tvSubInfo?.isVisible = true
            }
            // The title is rewritten only for a new action, or when it is empty, as happens after
            // the view is recreated.
            if (playAction != fragment.lastUiState?.playAction || binding.tvTitle.text.isNullOrEmpty()) {
                binding.tvTitle.setTextWithKey(
                    text = playAction.action.name,
                    key = playAction.action.resolveNameParrotKey()
                )
            }

            val action = playAction.action
            // The exercise number is 1-based: index 0 of 8 formats with 1 and 8. The same text
            // goes to both views, and either may be absent because both bindings are nullable.
            val txt = StringResources.format(
                R.string.workout_screen_exercise_number,
                playAction.actionIndexOfExercise + 1,
                actionSizeOfExercise
            )

            binding.tvActionCount?.text = txt
            binding.tvSubInfo?.text = txt

            // With no feedback, all feedback state is cleared on the fragment and the view model.
            // Zeroed times mark that no feedback has started.
            if (feedback == null) {
                fragment.lastFeedback = null
                fragment.controlOverlay?.reset()
                fragment.overlayTextView?.removeCallbacks(immediateHideFeedback)
                fragment.resetOverlayViews()

                fragment.playViewModel.apply {
                    currentFeedback = null
                    feedbackStartTime = 0L
                    pausedAtMillis = 0L
                }
            } else {
                // All feedback handling is skipped when there is no control overlay.
                val feedbackType = feedback.type
                val controlOverlay = fragment.controlOverlay
                if (controlOverlay != null) {
                    val overlayState = controlOverlay.state
                    fragment.updateControlFrames()

                    val overlayTextView = fragment.overlayTextView
                    // Landscape exercise feedback posts the hide on the next animation frame;
                    // removing it first prevents duplicate posts. Other cases reset the overlay
                    // views immediately.
                    if (feedbackType == FeedbackType.Exercise &&
                        fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                        overlayTextView != null
                    ) {
                        overlayTextView.removeCallbacks(immediateHideFeedback)
                        fragment.overlayTextView?.postOnAnimation(immediateHideFeedback)
                    } else {
                        fragment.overlayTextView?.removeCallbacks(immediateHideFeedback)
                        fragment.resetOverlayViews()
                    }

                    // Acts only when the overlay is hidden or is showing a different feedback, so
                    // repeated states with the same visible feedback change nothing.
                    if (controlOverlay.visibility != View.VISIBLE ||
                        (overlayState.value as FeedbackOverlayState).feedback != feedback
                    ) {
                        // A feedback equal to the view model's current one was seen before. If its
                        // start time is set it is resumed; if not, it is shown afresh with
                        // callback variants 0 and 1.
                        if (fragment.playViewModel.currentFeedback == feedback) {
                            val playViewModel = fragment.playViewModel
                            if (playViewModel.currentFeedback == feedback &&
                                playViewModel.feedbackStartTime != 0L
                            ) {
                                // resume a feedback that was already started
                                val elapsedTime = fragment.playViewModel.getFeedbackDelay(feedback)

                                // A non-positive delay finishes the feedback at once instead of
                                // showing it again.
                                if (elapsedTime <= 0L) {
                                    fragment.playViewModel.handleIntent(FeedbackFinished(feedback))
                                } else {
                                    val onBodyFinished = FeedbackCallback(fragment, feedback, 2)
                                    val onFinished = FeedbackCallback(fragment, feedback, 3)
                                    // Pending show and hide runnables are removed so an earlier
                                    // schedule cannot fire over the resumed state. onStarted is
                                    // cleared because the start has already happened.
                                    controlOverlay.removeCallbacks(controlOverlay.hideRunnable)
                                    controlOverlay.removeCallbacks(controlOverlay.showRunnable)
                                    controlOverlay.onStarted = null
                                    controlOverlay.onBodyFinished = onBodyFinished
                                    controlOverlay.onFinished = onFinished
                                    controlOverlay.visibility = View.VISIBLE
                                    controlOverlay.contentDescription =
                                        FeedbackOverlayView.contentDescriptionFor(feedback)
                                    // The remaining time is the play length minus the delay. For
                                    // example, exercise feedback lasts 1750 ms, so a delay of 500
                                    // leaves 1250, and anything past 1750 stays at 0.
                                    val playbackDuration =
                                        if (feedbackType == FeedbackType.Exercise) 1750L else 2500L
                                    overlayState.value = controlOverlay.createState(
                                        feedback,
                                        AlertTrigger.Playing,
                                        (playbackDuration - elapsedTime).coerceAtLeast(0L),
                                        playbackDuration
                                    )
                                    controlOverlay.scheduleHide(elapsedTime)
                                    fragment.lastFeedback = feedback
                                    // The progress ring is reset and then redrawn for the resumed
                                    // feedback.
                                    fragment.resetProgressRing(state)
                                    fragment.updateProgressUi(state)
                                }
                            } else {
                                controlOverlay.show(
                                    feedback,
                                    FeedbackStartCallback(fragment, state, feedback, 0),
                                    FeedbackCallback(fragment, feedback, 0),
                                    FeedbackCallback(fragment, feedback, 1)
                                )
                            }
                        } else {
                            // A new feedback is recorded with zeroed timings before show is called
                            // with callback variants 4 and 5.
                            val playViewModel = fragment.playViewModel
                            if (playViewModel.currentFeedback != feedback) {
                                playViewModel.currentFeedback = feedback
                                playViewModel.feedbackStartTime = 0L
                                playViewModel.pausedAtMillis = 0L
                                controlOverlay.show(
                                    feedback,
                                    FeedbackStartCallback(fragment, state, feedback, 1),
                                    FeedbackCallback(fragment, feedback, 4),
                                    FeedbackCallback(fragment, feedback, 5)
                                )
                            }
                        }
                    }
                }
            }
            // Runs after the feedback handling, on every state.
            fragment.handleUiState(state)

            // viewCache makes each action id preload only once, for both the current and the next
            // action.
            if (!viewCache.containsKey(action.id)) {
                viewCache[action.id] = true
                fragment.specialActivityViewModel.preload(action.id)
            }
            nextAction?.action?.let {
                if (!viewCache.containsKey(it.id)) {
                    viewCache[it.id] = true
                    fragment.specialActivityViewModel.preload(it.id)
                }
            }

            // Ready passes the number of actions from the current one to the end; for example,
            // size 8 at index 2 gives 6.
            when (trainingState) {
                TrainingState.Ready -> {
                    fragment.workoutViewModel.completionState.j(
                        actionSizeOfExercise - playAction.actionIndexOfExercise
                    )
                }

                TrainingState.Playing -> {
                    when (playType) {
                        PlayType.Exercise -> {
                            val actionIndex = playAction.actionIndexOfExercise
                            val exerciseTime = playAction.exerciseTime
                            // Records keep the longest completed time per index. exerciseTime 40
                            // with countdown 12 gives 28. Less than a second is ignored, and an
                            // existing record keeps its own action and exerciseTime.
                            val records = fragment.workoutViewModel.exerciseRecords
                            val doneDuration = exerciseTime - countdownTime.coerceAtLeast(0)
                            if (doneDuration >= 1) {
                                val record = records[actionIndex]
                                if (record == null) {
                                    records[actionIndex] =
                                        WorkoutSaveItem(action, exerciseTime, doneDuration, actionIndex)
                                } else if (record.realExerciseDuration < doneDuration) {
                                    records[actionIndex] = WorkoutSaveItem(
                                        record.action,
                                        record.exerciseTime,
                                        doneDuration,
                                        record.actionIndexOfExercise
                                    )
                                }
                            }
                        }

                        PlayType.Rest -> {
                            val nextRestAction = nextAction?.action
                            // A rest with no following action sends null instead of building a
                            // rest screen.
                            if (nextRestAction == null) {
                                fragment.workoutViewModel.loadingState.j(null)
                            } else {
                                val loadingState = fragment.workoutViewModel.loadingState
                                val workoutViewModel = fragment.workoutViewModel
                                val messageKey = playAction.globalIndex
                                val size = binding.exerciseInfo.size
                                val index = binding.exerciseInfo.index
                                val exerciseTime = binding.exerciseInfo.exerciseTime
                                val screenType = workoutViewModel.restConfig.screenType
                                // Non-null messages are cached per global index, so a repeated
                                // state for the same rest reuses its message. Only the
                                // MotivationalMessage screen with a queue produces one.
                                val message = workoutViewModel.restMessages.getOrPut(messageKey) {
                                    val queue = workoutViewModel.restMessageQueue
                                    if (screenType == RestScreenType.MotivationalMessage && queue != null) {
                                        if ((queue.d as List<*>).isEmpty()) {
                                            queue.H(WorkoutRestMessages.defaultMessages)
                                        }
                                        if ((queue.e as ArrayList<*>).isEmpty()) {
                                            queue.D(queue.b as String?)
                                        }
                                        // The message is the first entry removed from queue.e. Its
                                        // id is written to queue.b and to
                                        // WorkoutPreferences.lastRestMessageId.
                                        val next = (queue.e as ArrayList<*>).removeAt(0) as WorkoutRestMessage
                                        queue.b = next.id
                                        WorkoutPreferences.lastRestMessageId = next.id
                                        next
                                    } else {
                                        null
                                    }
                                } as WorkoutRestMessage?
                                val sessionId = workoutViewModel.lastPlanId
                                    ?: UUID.randomUUID().toString().also { workoutViewModel.lastPlanId = it }
                                // A missing message is sent as empty id and text strings.
                                loadingState.j(
                                    WorkoutRestAction(
                                        nextRestAction,
                                        size,
                                        index,
                                        exerciseTime,
                                        messageKey,
                                        screenType,
                                        message?.id ?: "",
                                        message?.text ?: "",
                                        sessionId
                                    )
                                )
                            }
                            // The rest page show event is sent on every rest state, including when
                            // there is no next action.
                            fragment.workoutViewModel.planLiveData.j(
                                PageOperation(PlayPage.REST, ViewEventType.Show)
                            )
                        }

                        else -> Unit
                    }
                }

                // Runs on every Finished state that arrives, each time calling finishWorkout.
                TrainingState.Finished -> {
                    fragment.finishWorkout(fromSaveExit = true)
                }
            }
            // Stored last, so the title check above compares against the previous state.
            fragment.lastUiState = state
            Unit
        }
        5 -> {
            val fromSaveExit = arg as Boolean
            // Only true finishes the workout, and it does so with fromSaveExit = false; false does
            // nothing.
            if (fromSaveExit) {
                fragment.finishWorkout(fromSaveExit = false)
            }
            Unit
        }
        6 -> {
            val restTime = arg as RestDuration
            // The rest duration is forwarded unchanged as a RestCompleted intent.
            fragment.playViewModel.handleIntent(RestCompleted(restTime))
            Unit
        }
        else -> {
            // Any other kind restores sensor-driven orientation, unless an update is pending.
            if (!fragment.workoutViewModel.hasPendingUpdate) {
                fragment.requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
            Unit
        }
    }
}
