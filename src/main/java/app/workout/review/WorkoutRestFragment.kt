/*
 * Drives one rest period: onViewCreated restores the timer bundle, binds the shared player and
 * subscribes to the rest action and remaining-seconds streams. A new rest action, told apart by
 * restKey, resets the countdown and shows the next set; reaching zero or a skip tap runs
 * startFinishAnimation once, which may post the rest duration and ends in requestRemove. The
 * lifecycle callbacks and the finish path share restStarted, restCompleted, removeSent and
 * timerViewModel.finished.
 */
package app.workout.review

import life.enerjoy.justfit.R
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.activities2.ReviewViewModel
import app.activities2.TimerViewModel
import app.animation.FadeInRunnable
import app.animation2.AnimatorCallbackAdapter
import app.billing.SharedUtils
import app.compose.FunctionObserver
import app.fragment.BindingFragment
import app.fragment.PageOperation
import app.fragment.ViewEventType
import app.lambdas2.NoOpClickListener
import app.model.type.ActionType
import app.workout3.RestDuration
import databinding.FeedbackLayout
import workout2.RestScreenAction
import workout2.WorkoutRestAction

/**
 * Rest screen shown between workout sets. Plays the rest video, shows the next set and
 * slides itself out before asking the workout flow to remove the rest page.
 *
 * The rest timer state is kept in the saved instance state across recreation.
 */
class WorkoutRestFragment : BindingFragment<FeedbackLayout>(R.layout.workout_item_expand_rest) {

    /**
     * Activity-scoped, so rest actions and plan operations are shared with the workout flow;
     * timerViewModel is scoped to this fragment and outlives its view.
     */
    val workoutViewModel: ReviewViewModel by activityViewModels()
    val timerViewModel: TimerViewModel by viewModels()

    /**
     * Kept so onDestroyView can detach it from the player, which belongs to timerViewModel and
     * outlives the view.
     */
    var playerListener: PlayerFirstFrameListener? = null
    var playerOverlay: ComposeOverlayView? = null

    var currentRestAction: WorkoutRestAction? = null
    /**
     * Key of the last rest action handled; a repeat emission with the same key is ignored.
     */
    var pendingRestKey: String? = null

    /** The countdown overlay shown over the rest, if any (ReviewActionRunnable drops the callbacks of a replaced one). */
    var currentCountdown: CountdownFrameLayout? = null

    /** The key of the rest step shown (ReviewActionRunnable's name for [pendingRestKey]). */
    val currentRestKey: String? get() = pendingRestKey

    var animator: ValueAnimator? = null
    /**
     * Set once finishing begins, or on a pause after the timer finished; it blocks a second finish
     * and the Pause intent.
     */
    var restStarted = false
    var removeSent = false
    /**
     * True after the first onResume, so every later resume sends Resume instead of Start.
     */
    var restCompleted = false

    override fun createBinding(view: View): FeedbackLayout = FeedbackLayout.bind(view)
    override fun getName2(): String = "WorkoutRest"
    override fun onDestroyView() {
        // Cancelled first so no slide frame runs against a view being destroyed.
        animator?.cancel()
        animator = null

        playerListener?.let { timerViewModel.player.removeListener(it) }
        playerListener = null

        removeOverlay()
        // A rest that finished while the view was going away still asks for removal. requestRemove
        // sends at most once.
        if (timerViewModel.finished) {
            requestRemove()
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Start is sent only on the first resume of a rest that has neither begun finishing nor
        // finished; a second resume after a pause sends Resume.
        if (!restCompleted && !restStarted && !timerViewModel.finished) {
            timerViewModel.onIntent(RestScreenAction.Start)
        } else {
            timerViewModel.onIntent(RestScreenAction.Resume)
        }
        restCompleted = true
    }

    override fun onPause() {
        super.onPause()

        // A timer already finished at pause time marks the rest started, so a later
        // startFinishAnimation returns at once.
        if (timerViewModel.finished) {
            restStarted = true
            // requestRemove sends at most once, so an earlier request is not repeated.
            requestRemove()
        } else if (!restStarted) {
            // Not paused while the finish animation runs.
            timerViewModel.onIntent(RestScreenAction.Pause)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle(KEY_REST_STATE_v1_BUNDLE, timerViewModel.createSavedInstanceState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restored before the timerActive check and the observers below read the timer state.
        savedInstanceState?.getBundle(KEY_REST_STATE_v1_BUNDLE)?.let(timerViewModel::restoreSavedInstanceState)

        // Cleared on each new view so the first rest action after a rebuild passes the key check
        // and fills in the new views.
        currentRestAction = null
        pendingRestKey = null

        SharedUtils.setInsetsListener(view) { _, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                top = systemInsets.top,
                bottom = systemInsets.bottom
            )
        }
        // An empty callback tied to the view lifecycle swallows back presses while the rest view
        // exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }
        // Makes the root clickable so taps stop here instead of reaching views below.
        view.setOnClickListener(NoOpClickListener())
        // timerActive lives in the view model, so only the first view for this timer fades in; a
        // rebuilt view shows at once.
        if (!timerViewModel.timerActive) {
            timerViewModel.timerActive = true
            view.alpha = 0f
            view.post(FadeInRunnable(view))
        }

        playerListener = PlayerFirstFrameListener(this).also {
            timerViewModel.player.addListener(it)
        }
        binding.playerView.apply {
            player = timerViewModel.player
            useController = false
            setShutterBackgroundColor(Color.rgb(216, 216, 216))
            alpha = 0f
            visibility = View.VISIBLE
            setKeepContentOnPlayerReset(true)
        }
        binding.cardView.clipToOutline = true
        binding.addTimeButton.setOnClickListener {
            timerViewModel.onIntent(RestScreenAction.AddThirtySeconds)
        }
        binding.skipButton.setOnClickListener { startFinishAnimation() }
        workoutViewModel.isDownloadEnabled.observe(viewLifecycleOwner, FunctionObserver({}, 0))

        workoutViewModel.isSoundEnabled.observe(viewLifecycleOwner, FunctionObserver({}, 0))

        workoutViewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver({ onRestActionChanged(it as WorkoutRestAction?) }, 0))

        timerViewModel.liveState.observe(viewLifecycleOwner, FunctionObserver({ onRemainingChanged(it as Int) }, 0))
    }

    fun startFinishAnimation() {
        if (restStarted || timerViewModel.finished) return
        val rootView = view ?: return
        // Without a rest action yet, skipping or reaching zero does nothing and changes no state.
        val restAction = currentRestAction ?: return
        if (timerViewModel.finished) return

        // Set before any other work so a zero count and a skip tap arriving together finish only
        // once.
        timerViewModel.finished = true
        timerViewModel.countdownTimer.reset()

        var countRest = false
        // Only rests whose episodeId equals lastPlanId are counted; addVisitedWorkout's result
        // decides whether the duration is posted.
        if (restAction.episodeId == workoutViewModel.lastPlanId) {
            // Count only the first unseen rest screen in each episode.
            countRest = workoutViewModel.addVisitedWorkout(restAction.workoutKey())
        }
        restStarted = true
        restCompleted = true
        binding.skipButton.isClickable = false
        binding.addTimeButton.isClickable = false
        if (countRest) {
            workoutViewModel.progressEvents.setValue(RestDuration(timerViewModel.countdownTimer.elapsed))
        }

        val height = rootView.height
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(SlideAnimatorListener(rootView, height, 0))
            addListener(AnimatorCallbackAdapter { requestRemove() })
            duration = 300L
            start()
        }
    }

    private fun onRestActionChanged(restAction: WorkoutRestAction?) {
        if (restAction == null) return
        val key = restKey(restAction)
        if (key == pendingRestKey) return
        pendingRestKey = key
        currentRestAction = restAction
        // A rest not yet counted starts at 30 seconds, as the rest screen's overlay form starts each new rest
        // (FeedbackActionHandler 0); a rebuilt view keeps the count.
        if (timerViewModel.restKey != key) {
            timerViewModel.restKey = key
            timerViewModel.countdownTimer.remainingSeconds = 30
        }
        showNextSetInfo(restAction)
    }

    private fun onRemainingChanged(remaining: Int) {
        binding.tvCounter.text = remaining.toString()
        if (remaining <= 0) {
            startFinishAnimation()
        }
    }

    fun removeOverlay() {
        playerOverlay?.let(binding.root::removeView)
        playerOverlay = null
    }

    fun requestRemove() {
        // Nothing shown resets removeSent, so each fragment instance sends Remove at most once.
        if (removeSent) return
        removeSent = true
        workoutViewModel.planLiveData.setValue(PageOperation(ActionType.REST, ViewEventType.Remove))
    }

    fun setControlsVisible(visible: Boolean) {
        val targetVisibility = if (visible) View.VISIBLE else View.GONE
        binding.tvCounter.visibility = targetVisibility
        binding.tvSetInfo.visibility = targetVisibility
        binding.addTimeButton.visibility = targetVisibility
        binding.skipButton.visibility = targetVisibility
        binding.cardView.visibility = targetVisibility
        // Both hints stay hidden whichever way visible is set.
        binding.tvHint.visibility = View.GONE
        binding.tvSubHint.visibility = View.GONE
    }

    fun showNextSetInfo(restAction: WorkoutRestAction) {
        binding.topProgressView.visibility = View.VISIBLE
        setControlsVisible(true)
        binding.tvNextSet.visibility = View.VISIBLE
        binding.tvNextSet.setTextWithKey(restAction.action.name, restAction.action.resolveNameParrotKey()) { it }
    }

    companion object {
        @JvmStatic
        fun restKey(restAction: WorkoutRestAction): String {
            return "${restAction.restIndex}:${restAction.index}:${restAction.restScreenType}:" +
                "${restAction.contentId}:${restAction.action.key()}"
        }

        /** [restKey] under the name ReviewActionRunnable calls. */
        @JvmStatic
        fun restActionKey(restAction: WorkoutRestAction): String = restKey(restAction)

        /**
         * Like restKey but without index, so rest screens differing only in index count as one
         * visited workout.
         */
        private fun WorkoutRestAction.workoutKey(): String {
            return "$restIndex:$restScreenType:$contentId:${action.key()}"
        }

        /**
         * Bundle key for the timer state inside the saved instance state.
         */
        private const val KEY_REST_STATE_v1_BUNDLE = "rest_timer_v1"
    }
}
