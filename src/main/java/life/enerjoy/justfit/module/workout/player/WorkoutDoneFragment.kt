/*
 * Shows the end-of-workout summary page and sends completion analytics. On first creation it calls
 * the activity-scoped review model's startWorkout. It then fills in calories, minutes and exercise
 * count from the shared workout model's summary LiveData. The workout's name comes either from
 * SpecialPlanManager or from a flow fetched by user and workout ID. Once the workout is known,
 * observeWorkout sends tracking events for each summary value. The continue button finishes the
 * activity.
 */
package life.enerjoy.justfit.module.workout.player

import analytics.SdkTracker
import app.activities2.ReviewViewModel
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.m_2
import androidx.activity.u
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseFragment
import databinding.WorkoutDoneBinding
import life.enerjoy.justfit.R
import kotlin.math.max
import kotlinx.coroutines.launch
import app.workout.Workout
import plan.SpecialPlanManager
import review.ReviewHelper
import session.WorkoutViewModel
import settings.ReviewSettings
import strings.formatRes
import strings.res
import sync.SyncViewModel
import tracking.EventTracker
import tracking.trackWork
import ui.applyInsetsPadding
import mainthread.MainHandler

class WorkoutDoneFragment : BaseFragment<WorkoutDoneBinding>(R.layout.workout_fragment_done) {

    /**
     * Scoped to the activity, so this page reads the same summary, userId and workoutId that the
     * player filled in.
     */
    val workoutViewModel by activityViewModels<WorkoutViewModel>()
    /**
     * Scoped to this fragment, so the fetch flow's model lives only as long as this page.
     */
    private val syncViewModel by viewModels<SyncViewModel>()
    /** The workout activity's model, whose startWorkout saves the finished workout (its job the activity's end waits for). */
    private val reviewViewModel by activityViewModels<ReviewViewModel>()

    override fun onResume() {
        super.onResume()
        // The delayed prompt is posted on every resume while promptCount stays below 1. With a
        // count of 0 it fires 500 ms after each resume.
        if (ReviewSettings.promptCount < 1) {
            MainHandler.handler.postDelayed({
                ReviewHelper.show(this)
            }, 500L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        m_2.u("DonePage_Viewed_Android")
        // Saved on the first creation only (as the first workout's done page, BrideLixDoneFragment, starts it), not again
        // after a recreation.
        if (savedInstanceState == null) {
            reviewViewModel.startWorkout {
            }
        }
        applyInsetsPadding(view) { windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.updatePadding(bottom = insets.bottom)
        }

        // Back presses are swallowed on this page.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
        }

        binding.tvSaveContinue.setOnClickListener {
            requireActivity().finish()
        }
        // Placeholders shown until summary emits its first value.
        binding.tvKcalValue.text = "0"
        binding.tvTimeValue.text = "0"
        binding.tvSetsValue.text = "0"
        workoutViewModel.summary.observe(viewLifecycleOwner) {
            binding.tvKcalValue.text = it.caloriesBurned.toString()
            // Integer division floors to whole minutes, then max keeps at least 1. For example, 45
            // s gives 0, shown as 1, and 150 s gives 2.
            binding.tvTimeValue.text = max(it.durationSeconds / 60, 1).toString()
            binding.tvSetsValue.text = it.exerciseCount.toString()
            // Only counts above one take the plural unit, so 0 and 1 both use the singular.
            if (it.exerciseCount > 1) {
                binding.tvSetsUnit.text = R.string.text_actions.res
            } else {
                binding.tvSetsUnit.text = R.string.text_action.res
            }
        }
        // Workout IDs containing this marker skip the fetch. The workout is read from
        // SpecialPlanManager instead, and the !! throws if specialWorkout is null.
        if (workoutViewModel.workoutId.contains("SpecialPlanIdentifier")) {
            val special = SpecialPlanManager.specialWorkout
            observeWorkout(special!!)
            binding.tvComplete.text = R.string.workout_completed_description.formatRes(special.name)
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                // Declared outside repeatOnLifecycle so it survives each restart of the collection
                // on STARTED. Without it, every stop and start would register another summary
                // observer.
                var workoutObserved = false
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Null emissions are skipped. The title is rewritten on every non-null
                    // emission, but observeWorkout runs only for the first one.
                    syncViewModel.fetchWorkout(
                        workoutViewModel.userId,
                        workoutViewModel.workoutId
                    ).collect { workout ->
                        workout ?: return@collect
                        if (!workoutObserved) {
                            workoutObserved = true
                            observeWorkout(workout)
                        }
                        binding.tvComplete.text =
                            R.string.workout_completed_description.formatRes(workout.name)
                    }
                }
            }
        }
    }

    /**
     * Binds to the view already inflated from the layout passed to BaseFragment.
     */
    override fun createBinding(view: View): WorkoutDoneBinding = WorkoutDoneBinding.bind(view)

    fun observeWorkout(workout: Workout?) {
        // Defaults to false when there are no arguments or the key is absent.
        val isBreakOff = arguments?.getBoolean("BreakOff", false) ?: false
        // The observer runs for the current summary and again for each later value, so events are
        // sent once per emission. Workout_Complete is tracked for every non-null workout.
        // Workout_Finish is tracked only when BreakOff is false.
        workoutViewModel.summary.observe(viewLifecycleOwner) { item ->
            if (workout != null) {
                // EventTracker receives the numbers as strings.
                val trackMa = hashMapOf(
                    "Workout_Name" to workout.name,
                    "Workout_ID" to workout.id,
                    "Workout_CaloriesBurned" to item.caloriesBurned.toString(),
                    "Duration_S" to item.durationSeconds.toString(),
                    "Workout_Exercise" to item.exerciseCount.toString(),
                )
                // SdkTracker receives the same keys with the raw numeric values.
                val trackSdk = hashMapOf(
                    "Workout_Name" to workout.name,
                    "Workout_ID" to workout.id,
                    "Workout_CaloriesBurned" to item.caloriesBurned,
                    "Duration_S" to item.durationSeconds,
                    "Workout_Exercise" to item.exerciseCount,
                )
                EventTracker.trackWork("Workout_Complete", trackMa)
                SdkTracker.track("Workout_Complete", trackSdk)
            }
            if (!isBreakOff) {
                if (workout != null) {
                    val trackMa = hashMapOf(
                        "Workout_Name" to workout.name,
                        "Workout_ID" to workout.id,
                        "Workout_CaloriesBurned" to item.caloriesBurned.toString(),
                        "Duration_S" to item.durationSeconds.toString(),
                        "Workout_Exercise" to item.exerciseCount.toString(),
                    )
                    val trackSdk = hashMapOf(
                        "Workout_Name" to workout.name,
                        "Workout_ID" to workout.id,
                        "Workout_CaloriesBurned" to item.caloriesBurned,
                        "Duration_S" to item.durationSeconds,
                        "Workout_Exercise" to item.exerciseCount,
                    )
                    EventTracker.trackWork("Workout_Finish", trackMa)
                    SdkTracker.track("Workout_Finish", trackSdk)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
