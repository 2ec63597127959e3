package route

import androidx.lifecycle.ViewModel
import download.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** One download's status and progress (0..1) as com.bumptech.glide.ComposeParcelUtils.WorkoutStartButton shows them. */
data class DownloadState(val status: DownloadStatus, val progress: Float)

/** The workout's resource download state: none until a download reports (report). */
class DownloadTracker {
    private val mutableState = MutableStateFlow<DownloadState?>(null)
    val state: StateFlow<DownloadState?> = mutableState.asStateFlow()

    fun report(status: DownloadStatus, progress: Float) {
        mutableState.value = DownloadState(status, progress)
    }
}

/** The workout detail page's download view model (ComposeParcelUtils.WorkoutStartButton reads downloader.state). */
class DownloadViewModel : ViewModel() {
    val downloader = DownloadTracker()
}
