/*
 * Handles the result page's clicks, chosen by `kind`. 0 finishes the activity, 1 reopens detection
 * with `From` set to `HeartResult`, and 2 opens the download tactic screen. 3 navigates up, and
 * any other value retries.
 */
package app.listener

import android.view.View
import androidx.lifecycle.lifecycleScope
import workout.download.DownloadState
import download.DownloadStatus
import downloads.DownloadRegistry
import kotlinx.coroutines.launch
import life.enerjoy.justfit.R
import life.enerjoy.justfit.feature.heart.HeartResultFragment
import navigation.NavLookup
import utils.KtxHelpers

class ResultClickListener(
    val fragment: HeartResultFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val heartResultFragment = fragment
        when (kind) {
            0 -> {
                heartResultFragment.activity?.run {
                    this.finish()
                }
            }
            1 -> {
                NavLookup.findNavController(heartResultFragment)
                    .navigate(R.id.heartDetectFragment, KtxHelpers.bundleOf(Pair("From", "HeartResult")), null)
            }
            2 -> {
                NavLookup.findNavController(heartResultFragment).navigate(R.id.downloadTacticFragment, null, null)
            }
            3 -> {
                NavLookup.findNavController(heartResultFragment).navigateUp()
            }
            else -> {
                // `retryEvent` is always set to true. A reload is launched only when the download
                // state is `DownloadFailure`, and a null state launches nothing. Variant 0 runs if
                // the resource is already downloaded, 2 otherwise. Both run in the view's
                // lifecycle scope, so they are cancelled when the view is destroyed.
                val viewModel = heartResultFragment.hostViewModel()
                viewModel.retryEvent.setValue(true)
                val state = heartResultFragment.resultViewModel().downloadTask().state.value as DownloadState?
                if (state?.status == DownloadStatus.DownloadFailure) {
                    if (DownloadRegistry.isDownloaded(heartResultFragment.resultViewModel().resourceId)) {
                        heartResultFragment.viewLifecycleOwner.lifecycleScope
                            .launch(block = ResultReloadBlock(heartResultFragment, null, 0))
                    } else {
                        heartResultFragment.viewLifecycleOwner.lifecycleScope
                            .launch(block = ResultReloadBlock(heartResultFragment, null, 2))
                    }
                }
            }
        }
    }
}
