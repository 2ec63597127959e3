/*
 * Handles values pushed to the workout-ready screen, casting value to the type that the mode
 * expects. Modes 2 and 3 react to workout download states: mode 2 decides when to move on to the
 * next step, and mode 3 drives the progress bar and start-button text on a scale of 5000 units.
 * Navigation in both depends on heartRateViewModel.startedFlag, which StartClickListener sets when
 * the user taps start. Mode 4 handles a download-complete flag, and the final branch sizes the
 * navigation-bar background from window insets.
 */
package app.listener

import android.animation.ValueAnimator
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.util9.AppUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.heart.WorkoutReadyFragment
import workout.download.DownloadState
import workout.download.WorkoutDownloadUiState

class ReadyStateHandler(
    private val fragment: WorkoutReadyFragment,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val isConnected = value as Boolean
                if (isConnected) {
                    val hrm = fragment.heartRateViewModel
                }
            }
            1 -> {
                // The dialog is shown only while the fragment has an activity, and it cannot be
                // dismissed by back or an outside tap.
                fragment.activity?.let { act ->
                    AlertDialog.Builder(act)
                        .setTitle(AppUtils.getLocalizedString(R.string.sensor_not_found_title))
                        .setMessage(AppUtils.getLocalizedString(R.string.sensor_not_found_message))
                        .setPositiveButton(R.string.okay, DismissClickListener(1))
                        .setCancelable(false)
                        .show()
                }
            }
            2 -> {
                // A null state returns at once.
                val state = value as WorkoutDownloadUiState? ?: return
                when (state.downloadState) {
                    DownloadState.DownloadSuccess -> {
                        if (fragment.heartRateViewModel.startedFlag.value == true) {
                            fragment.navigateToNextStep()
                        }
                    }
                    DownloadState.DownloadFailure -> Unit
                    DownloadState.DownloadAlready -> {
                        // Launched in the view lifecycle scope, so the delayed check is dropped if
                        // the view is destroyed within the 500 ms.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            delay(500)
                            if (fragment.heartRateViewModel.startedFlag.value == true) {
                                fragment.navigateToNextStep()
                            }
                        }
                    }
                    DownloadState.Downloading -> Unit
                    DownloadState.Checking -> Unit
                    else -> Unit
                }
            }
            3 -> {
                // A null value throws here, unlike in mode 2.
                val state = value as WorkoutDownloadUiState
                // Cancels any animation still running, so at most one animator writes to the
                // progress bar.
                fragment.animator?.cancel()
                when (state.downloadState) {
                    DownloadState.DownloadFailure -> {
                        fragment.binding.progressBar.progress = 5000
                        val btn = fragment.binding.startButton
                        btn.text = AppUtils.getLocalizedString(R.string.workout_ready_button_failed)
                    }
                    DownloadState.DownloadSuccess -> {
                        val btn = fragment.binding.startButton
                        val pb = fragment.binding.progressBar
                        val current = pb.progress
                        // If the bar is already at 5000 or above, no animator is created.
                        if (current < 5000) {
                            val valueAnimator = ValueAnimator.ofInt(current, 5000)
                            valueAnimator.addUpdateListener(
                                ProgressAnimatorListener(pb, btn, 2)
                            )
                            valueAnimator.addListener(
                                AnimatorCallback(fragment, pb, btn, 0)
                            )
                            valueAnimator.duration = 500L
                            valueAnimator.start()
                            fragment.animator = valueAnimator
                        }
                    }
                    DownloadState.Downloading -> {
                        // Progress is only shown after the user has tapped start; before that,
                        // download updates leave the bar as it is.
                        if (fragment.heartRateViewModel.startedFlag.value == false) {
                            // skip
                        } else {
                            val pb = fragment.binding.progressBar
                            val btn = fragment.binding.startButton
                            val current = pb.progress
                            // state.progress is scaled to 5000 units; for example 0.4 gives 2000.
                            val target = (state.progress * 5000).toInt()
                            // A backward move is applied at once rather than animated. With
                            // current 2500, target 2000 and max 5000, the bar jumps to 2000 and
                            // the text becomes 2000*100/5000 = 40%.
                            if (target < current) {
                                pb.progress = target
                                val percent = target * 100 / pb.max
                                btn.text = "$percent%"
                            } else {
                                // Forward moves, including target equal to current, animate over
                                // one second.
                                val valueAnimator = ValueAnimator.ofInt(current, target)
                                valueAnimator.addUpdateListener(
                                    ProgressAnimatorListener(pb, btn, 3)
                                )
                                valueAnimator.duration = 1000L
                                valueAnimator.start()
                                fragment.animator = valueAnimator
                            }
                        }
                    }
                    DownloadState.Checking -> {
                        val btn = fragment.binding.startButton
                        val pb = fragment.binding.progressBar
                        pb.progress = 0
                        btn.text = "0%"
                    }
                    else -> Unit
                }
            }
            4 -> {
                val downloadComplete = value as Boolean
                if (!downloadComplete) {
                    // The max is set together with progress, so the bar shows as full even if its
                    // max was something else.
                    fragment.binding.progressBar.max = 5000
                    fragment.binding.progressBar.progress = 5000
                    val btn = fragment.binding.startButton
                    btn.text = AppUtils.getLocalizedString(R.string.workout_ready_button_failed)
                } else {
                    // Navigates only when the preflight checker reports the workout as already
                    // downloaded; other states leave navigation to the download-state handling.
                    if (!fragment.isViewReady() && fragment.isResumed) {
                        val already = fragment.workoutSessionViewModel.preflightChecker.downloadState.value
                        val state = already as WorkoutDownloadUiState?
                        if (state?.downloadState == DownloadState.DownloadAlready) {
                            fragment.navigateToNextStep()
                        }
                    }
                }
            }
            else -> {
                val windowInsets = value as WindowInsetsCompat
                val navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                val navHeight = navigationBarInsets.bottom
                // A bottom inset of zero leaves the background's existing height in place.
                if (navHeight > 0) {
                    val navigationBg = fragment.binding.navigationBarBackground
                    var lp = navigationBg.layoutParams
                    // A view with no layout params throws here instead of being resized.
                    lp = lp ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    lp.height = navHeight
                    navigationBg.layoutParams = lp
                }
            }
        }
    }
}
