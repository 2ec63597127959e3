package app.workout.review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.activities2.ReviewViewModel
import app.activities2.TimerViewModel
import app.compose.FunctionObserver
import app.fragment.PageOperation
import app.fragment.ViewEventType
import app.model.type.ActionType
import databinding.FeedbackLayout
import life.enerjoy.justfit.R
import workout2.WorkoutRestAction

/**
 * The rest screen in its overlay form (layout workout_item_expand_rest): FeedbackActionHandler 0 sets it up for each
 * rest step of the workout's loadingState (the next set, a relaxation-video or custom-rest overlay, the rest media and
 * the countdown), FeedbackActionHandler 1 shows each countdown tick and ends the rest at -1. The countdown and the
 * player live in the fragment-scoped TimerViewModel ([restViewModel]), so they survive view recreation.
 */
class RestFragment : Fragment(R.layout.workout_item_expand_rest) {
    private val workoutViewModel: ReviewViewModel by activityViewModels()
    /** The fragment-scoped rest model, made through DelegatedGetter's producers (0 store, 1 extras, 2 factory). */
    @Suppress("UNCHECKED_CAST")
    private val timerViewModel: TimerViewModel by createViewModelLazy(
        TimerViewModel::class,
        DelegatedGetter(this, 0) as () -> ViewModelStore,
        DelegatedGetter(this, 1) as () -> CreationExtras,
        DelegatedGetter(this, 2) as () -> ViewModelProvider.Factory,
    )

    /** The view's binding; null outside onViewCreated..onDestroyView. */
    var binding: FeedbackLayout? = null

    /** The rest step shown (exercise:set:screen:workout:action) and its action. */
    var restKey: String? = null
    var restAction: WorkoutRestAction? = null

    /** True when the step's rest was already running in the view model, so add-time and skip stay unclickable. */
    var restAlreadyStarted = false

    /** Whether the overlay's content loaded or failed (RestContentCallback). */
    var contentReady = false
    var contentFailed = false

    /** The countdown overlay of a relaxation-video or custom-rest step. */
    var restOverlay: CountdownFrameLayout? = null

    var finished = false

    /** The owner of the rest model's store: this fragment, once created (DelegatedGetter reads its parts). */
    fun requireTimerState(): Fragment = this

    fun workoutViewModel(): ReviewViewModel = workoutViewModel

    fun restViewModel(): TimerViewModel = timerViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FeedbackLayout.bind(view)
        this.binding = binding
        // A recreated view sets itself up again from the current step.
        restKey = null
        binding.playerView.player = timerViewModel.player
        binding.playerView.useController = false
        binding.btnAddTime.setOnClickListener(RestOverlayAction(this, 0))
        binding.btnSkip.setOnClickListener(RestOverlayAction(this, 1))
        val setUp = FeedbackActionHandler(this, 0)
        workoutViewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver({ action ->
            setUp(action)
            // From here the rest runs in the model: a rebuilt view finds it started.
            if (restAction != null) timerViewModel.restStarted = true
        }, 0))
        val tick = FeedbackActionHandler(this, 1)
        timerViewModel.countdown.secondsLiveData.observe(viewLifecycleOwner, FunctionObserver({ seconds ->
            tick(seconds)
            // The countdown stops at 0; -1 is the handler's end of the rest.
            if (seconds == 0) tick(-1)
        }, 0))
    }

    override fun onDestroyView() {
        clearRestOverlay()
        binding?.playerView?.player = null
        binding = null
        super.onDestroyView()
    }

    /** Takes the countdown overlay off the screen. */
    fun clearRestOverlay() {
        restOverlay?.let { binding?.overlayContainer?.removeView(it) }
        restOverlay = null
    }

    /** The default rest: the player and the next set's name. */
    fun showDefaultRest(restAction: WorkoutRestAction) {
        val binding = binding ?: return
        binding.playerView.visibility = View.VISIBLE
        setNextSetVisible(true)
        binding.tvNextSet.setTextWithKey(restAction.action.name, restAction.action.resolveNameParrotKey()) { it }
    }

    fun setNextSetVisible(visible: Boolean) {
        binding?.tvNextSet?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Adds 30 seconds to the running rest (the add-time button). */
    fun addRestTime() {
        if (restAlreadyStarted || finished) return
        timerViewModel.countdown.apply {
            stop()
            remainingSeconds += 30
            totalSeconds += 30
            start()
        }
    }

    /** Ends the rest (the countdown's -1 or skip): stops the countdown and asks the workout flow to remove the rest page. */
    fun finishRest() {
        if (finished) return
        finished = true
        timerViewModel.countdown.reset()
        timerViewModel.restStarted = true
        binding?.btnAddTime?.isClickable = false
        binding?.btnSkip?.isClickable = false
        workoutViewModel.planLiveData.setValue(PageOperation(ActionType.REST, ViewEventType.Remove))
    }
}

/** The parts of a view-model owner that DelegatedGetter hands RestFragment's model lazy: its store, creation extras and factory. */
fun Fragment.getFeedbackState(): ViewModelStore = viewModelStore

fun Fragment.getCountdownState(): CreationExtras = defaultViewModelCreationExtras

fun Fragment.getPlayerState(): ViewModelProvider.Factory = defaultViewModelProviderFactory
