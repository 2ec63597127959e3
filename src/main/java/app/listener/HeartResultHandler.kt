/*
 * Reacts to values pushed from the heart result screen, with kind choosing the reaction:
 * navigating up, sizing a background view to the bottom inset, showing a one-time download failure
 * dialog, leaving the page on certain download states, or drawing download progress. The progress
 * bar works on a 0..5000 scale. Each animator started here is stored in fragment.animator, so the
 * next update can cancel it. Leaving goes through fragment.leaveSuccessPage, gated on dialogShown
 * or on the downloader's state.
 */
package app.listener

import android.animation.ValueAnimator
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.animation2.AnimatorCallbackAdapter
import databinding.FragmentHeartResultBinding as HeartResultBinding
import app.ui2.ComposeUtils2
import app.util9.AppUtils
import kotlinx.coroutines.launch
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.heart.HeartResultFragment
import workout.download.DownloadState
import workout.download.WorkoutDownloadUiState

class HeartResultHandler(
    private val fragment: HeartResultFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> ComposeUtils2.findNavController(fragment).navigateUp()
            1 -> {
                val insets = value as WindowInsetsCompat
                val bottom = insets.getInsets(2).bottom
                // A zero bottom inset leaves the view's layout height as it was.
                if (bottom > 0) {
                    val binding = fragment.binding as HeartResultBinding
                    val navigationBarView = binding.navigationBarBackground
                    val params = navigationBarView.layoutParams
                    params.height = insets.getInsets(2).bottom
                    navigationBarView.layoutParams = params
                }
            }

            2 -> {
                // This runs for true or null. Setting false before showing keeps a repeated
                // emission from opening a second dialog.
                if (fragment.resultViewModel.dialogShown.value != false) {
                    fragment.resultViewModel.dialogShown.value = false
                    val activity = fragment.activity
                    if (activity != null) {
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(AppUtils.getLocalizedString(R.string.download_title))
                        builder.setMessage(AppUtils.getLocalizedString(R.string.download_failure_message))
                        // The dialog is not cancelable, so it closes only through its button.
                        builder.setPositiveButton(R.string.download_failure_button, DismissClickListener(0)).setCancelable(false)
                        builder.show()
                    }
                }
            }

            3 -> {
                val uiState = value as WorkoutDownloadUiState?
                if (uiState != null) {
                    when (uiState.downloadState.ordinal) {
                        3 -> {
                            if (fragment.resultViewModel.dialogShown.value == true) {
                                fragment.leaveSuccessPage()
                            }
                        }

                        4 -> {
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                HeartResultCoroutine(fragment, 3).run()
                            }
                        }

                        else -> {}
                    }
                }
            }

            4 -> {
                // Cancelling first keeps an older animation from overwriting the bar after this
                // update.
                fragment.animator?.cancel()
                val uiState = value as WorkoutDownloadUiState
                val state = uiState.downloadState
                if (state == DownloadState.DownloadFailure) {
                    val binding = fragment.binding as HeartResultBinding
                    binding.startButton.text = AppUtils.getLocalizedString(R.string.download_start)
                    // A failed download shows a full bar under the start label, the same look as
                    // the not-downloaded case below.
                    binding.progressBar.progress = 5000
                    return
                }
                if (state == DownloadState.DownloadSuccess) {
                    val binding = fragment.binding as HeartResultBinding
                    val startButton = binding.startButton
                    val progressBar = binding.progressBar
                    // The bar animates only when it is short of full. The adapter with kind 2
                    // receives the animator's lifecycle events around the 500 ms fill.
                    if (progressBar.progress < 5000) {
                        val values = intArrayOf(progressBar.progress, 5000)
                        val animator = ValueAnimator.ofInt(*values)
                        animator.addUpdateListener(ProgressAnimatorListener(progressBar, startButton, 0))
                        animator.addListener(AnimatorCallbackAdapter(fragment, 2))
                        animator.duration = 500L
                        animator.start()
                        fragment.animator = animator
                        return
                    }
                    return
                }
                if (state == DownloadState.Downloading) {
                    val binding = fragment.binding as HeartResultBinding
                    val progressBar = binding.progressBar
                    val startButton = binding.startButton
                    val current = progressBar.progress
                    // Example: progress 0.42 gives 2100. If the bar already shows 3000, it drops
                    // straight to 2100 and the label reads 42% when max is 5000; otherwise it
                    // animates up over one second.
                    val newProgress = (uiState.progress * 5000).toInt()
                    if (newProgress < current) {
                        progressBar.progress = newProgress
                        startButton.text = "${(newProgress * 100) / progressBar.max}%"
                        return
                    }
                    val animator = ValueAnimator.ofInt(current, newProgress)
                    animator.addUpdateListener(ProgressAnimatorListener(progressBar, startButton, 1))
                    animator.duration = 1000L
                    animator.start()
                    fragment.animator = animator
                } else if (state == DownloadState.Checking) {
                    val binding = fragment.binding as HeartResultBinding
                    val startButton = binding.startButton
                    val progressBar = binding.progressBar
                    progressBar.progress = 0
                    startButton.text = "0%"
                }
            }

            else -> {
                val isDownloaded = value as Boolean
                // When not downloaded, max is set to 5000, the value the percentage labels divide
                // by, and the bar is filled behind the start label.
                if (!isDownloaded) {
                    val binding = fragment.binding as HeartResultBinding
                    binding.startButton.text = AppUtils.getLocalizedString(R.string.download_start)
                    binding.progressBar.max = 5000
                    binding.progressBar.progress = 5000
                    return
                }
                // Once downloaded, the page is left only when the downloader reports
                // DownloadAlready or DownloadSuccess. Any other or null state keeps the screen in
                // place.
                val state = (fragment.workoutViewModel.downloader().state.value as WorkoutDownloadUiState?)?.downloadState
                if (state == DownloadState.DownloadAlready) {
                    fragment.leaveSuccessPage()
                } else {
                    val state2 = (fragment.workoutViewModel.downloader().state.value as WorkoutDownloadUiState?)?.downloadState
                    if (state2 == DownloadState.DownloadSuccess) {
                        fragment.leaveSuccessPage()
                    }
                }
            }
        }
    }
}
