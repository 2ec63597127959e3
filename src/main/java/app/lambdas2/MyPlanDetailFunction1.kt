/*
 * Handles values sent to the plan-detail fragment's callbacks; the index decides what type the
 * value is cast to and what is done with it. The cases are UI state lists, window insets,
 * navigation, action checks, a download-failure dialog, workout download state and the action
 * explanation overlay. Instances of this class feed each other: index 0 collects with a new
 * instance at index 1, and the fallback branch installs one at index 2 as the insets listener.
 * Download state is handled twice. Index 6 launches the workout or reports failure, and index 7
 * drives the start button label and a progress bar scaled from 0 to 5000.
 */
package app.lambdas2

import android.animation.ValueAnimator
import android.support.v4.media.session.a_2
import android.widget.Toast
import androidx.compose.runtime.currentComposer
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.animation2.AnimatorCallbackAdapter
import app.util7.setInsetsListener
import app.guide.ComposeLambda3
import app.listener.DismissClickListener
import app.listener.ProgressAnimatorListener
import app.myplan.MyPlanManager
import app.plan.DetailActionItem
import app.ui2.findNavController
import app.util9.AppUtils
import dispatch.ScreenTracker
import dispatch.logArrayMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.myplan.MyPlanDetailFragment
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity
import plan.detail.ui.MyPlanDetailUiState
import r.a
import androidx.appcompat.app.AlertDialog
import v4.d
import state.StateCollector
import workout.download.WorkoutDownloadUiState
import ui.a0_2

class MyPlanDetailFunction1(val fragment: MyPlanDetailFragment, val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            // Collects with a new instance at index 1, so each emitted MyPlanDetailUiState
            // replaces the adapter's items.
            0 -> (value as StateCollector).collect(MyPlanDetailFunction1(fragment, 1))
            1 -> {
                (value as MyPlanDetailUiState).let { fragment.fluentAdapter.submitItems(it.detailDataList) }
            }
            // Installed by the fallback branch through setInsetsListener, this branch pads the
            // compose view so its content clears the system bars.
            2 -> {
                (value as WindowInsetsCompat).let {
                    val bottomWindowInsets = it.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                    val topWindowInsets = it.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    // For example, a 24 px status-bar top and a 48 px navigation-bar bottom give
                    // padding of 24 and 48 and a 48 px bottom spacer.
                    fragment.binding.let { binding ->
                        binding.composeView.setPadding(
                            binding.composeView.paddingLeft,
                            topWindowInsets,
                            binding.composeView.paddingRight,
                            bottomWindowInsets
                        )
                        binding.composeBottom.layoutParams = binding.composeBottom.layoutParams.apply {
                            height = bottomWindowInsets
                        }
                    }
                }
            }
            // The Int value is not read, so every value triggers the same navigation call.
            3 -> {
                (value as Int).let { fragment.findNavController().d() }
            }
            4 -> {
                (value as Boolean).let {
                    // Only true starts checkAction; false does nothing.
                    if (it) {
                        fragment.detailViewModel.checkAction()
                    }
                }
            }
            5 -> {
                (value as Unit).let {
                    // No dialog is built when the fragment has no activity. Because it is not
                    // cancelable, back presses and outside taps do not close the dialog, and the
                    // user must use its positive button.
                    fragment.activity?.let { activity ->
                        AlertDialog.Builder(activity)
                            .setTitle(AppUtils.getLocalizedString(R.string.workout_download_failed))
                            .setMessage(AppUtils.getLocalizedString(R.string.workout_download_failed_description))
                            .setPositiveButton(R.string.general_ok, DismissClickListener(2))
                            .setCancelable(false)
                            .a()
                    }
                }
            }
            // Null states are skipped, and ordinals other than 3 and 4 are ignored here.
            6 -> {
                (value as WorkoutDownloadUiState?)?.let { state ->
                    // Branches follow the ordinal of the download status
                    when (state.downloadState.ordinal) {
                        3 -> {
                            // Opens the workout with the state's id, type and round, and tags the
                            // source as MyPlanDetail.
                            WorkoutActivity.launchWorkout(
                                context = fragment.requireContext(),
                                workoutId = state.workoutId,
                                warmUpId = state.workoutType,
                                roundIndex = state.workoutRound,
                                fromAction = "MyPlanDetail"
                            )
                        }
                        4 -> {
                            // Runs in the view lifecycle scope. If the view is destroyed during
                            // the 2 s wait, the coroutine is cancelled and no back press happens.
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                Toast.makeText(
                                    fragment.requireContext(),
                                    "Download failed, try again later!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                delay(2000)
                                fragment.requireActivity().onBackPressed()
                            }
                        }
                        else -> {}
                    }
                }
            }
            7 -> {
                (value as WorkoutDownloadUiState).let { state ->
                    fragment.animator?.run {
                        // Stops any animation left from an earlier state, so it does not keep
                        // writing the bar after this state is applied.
                        cancel()
                    }
                    // Branches follow the ordinal of the download status
                    when (state.downloadState.ordinal) {
                        // Ordinal 0 leaves the views as they are after the cancel, and ordinals
                        // above 5 throw NoWhenBranchMatchedException.
                        0 -> {}
                        // Resets both the bar and the label to zero.
                        1 -> {
                            val startButton = fragment.binding.startButton
                            val progressView = fragment.binding.progressBar
                            progressView.progress = 0
                            startButton.text = "0%"
                        }
                        2 -> {
                            val startButton = fragment.binding.startButton
                            val progressView = fragment.binding.progressBar
                            val oldProgress = progressView.progress
                            // Progress is a fraction scaled to the bar's 0 to 5000 range. For
                            // example, 0.42 gives 2100, which is shown as 2100 * 100 / 5000 = 42%.
                            val newProgress = (state.progress * 5000).toInt()
                            // A backward step is applied at once. A forward step animates from the
                            // current value over one second, and ProgressAnimatorListener is given
                            // both views.
                            if (newProgress < oldProgress) {
                                progressView.progress = newProgress
                                startButton.text = "${newProgress * 100 / 5000}%"
                            } else {
                                fragment.animator = ValueAnimator.ofInt(oldProgress, newProgress).apply {
                                    addUpdateListener(
                                        ProgressAnimatorListener(
                                            progressView,
                                            startButton,
                                            5
                                        )
                                    )
                                    duration = 1_000
                                    start()
                                }
                            }
                        }
                        3 -> {
                            a_2.z(fragment.binding.startButton, R.string.general_start)
                        }
                        // Ordinal 4 animates the bar from its current value up to 5000 over 500 ms
                        // and also attaches an AnimatorCallbackAdapter to the start button. If the
                        // bar is already full, no animation runs.
                        4 -> {
                            val startButton = fragment.binding.startButton
                            val progressView = fragment.binding.progressBar
                            val oldProgress = progressView.progress
                            if (oldProgress < 5000) {
                                fragment.animator = ValueAnimator.ofInt(oldProgress, 5000).apply {
                                    addUpdateListener(ProgressAnimatorListener(progressView, startButton, 4))
                                    addListener(AnimatorCallbackAdapter(startButton, 5))
                                    duration = 500
                                    start()
                                }
                            }
                        }
                        // Ordinal 5 fills the bar at once, without animation.
                        5 -> {
                            a_2.z(fragment.binding.startButton, R.string.general_start)
                            fragment.binding.progressBar.progress = 5000
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                (value as DetailActionItem).let { detailActionItem ->
                    val action = detailActionItem.action
                    // Reads the plan state's current value once, when the item is handled, and
                    // passes it to the composed content.
                    val currentPlanWorkout = MyPlanManager.stateFlow.value
                    fragment.binding.let { binding ->
                        binding.composeView.run {
                            // Sends insets to index 2, which pads this view and sizes the bottom
                            // spacer.
                            setInsetsListener(MyPlanDetailFunction1(fragment, 2))

                            // Logs the explanation page view with the action's id and the workout
                            // detail page as the source.
                            ScreenTracker.logArrayMap(
                                "ActionExplanationPage_View",
                                mapOf(
                                    "ActionExplanationFrom" to "WorkoutDetailPage",
                                    "Action_ID" to action.id
                                )
                            )

                            setViewCompositionStrategy(a0_2.e)
                            setContent {
                                ComposeLambda3(action, fragment, this, currentPlanWorkout, 8).invoke(currentComposer, 0)
                            }

                            // The values run from 1 to 0, so the view starts one display height
                            // below its place and slides up into view over 240 ms, the reverse of
                            // MyPlanDetailFunction0 index 0. this@run refers to the compose view
                            // because, inside apply, this is the animator.
                            ValueAnimator.ofFloat(1f, 0f).apply {
                                addUpdateListener(TranslateYUpdateListener(this@run, 1))
                                duration = 240
                                start()
                            }
                        }
                    }
                }

            }
        }
    }
}
