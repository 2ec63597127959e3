package life.enerjoy.justfit.feature.heart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import workout.download.DownloadState
import workout.download.WorkoutDownloadUiState
import workout.download.WorkoutResourceDownloader

/**
 * The workout downloader's events as the heart-rate result page (from a workout) reads them: the workout's media is
 * found on the device, its download finishes (either, while the page is open, moves on to the pre-start), or the download failed (the
 * downloader's completion event, which it sends only on a failure or a stall).
 */
val WorkoutResourceDownloader.remoteWorkoutMediaSourceFlow: LiveData<WorkoutDownloadUiState>
    get() = uiStateChanges.inState(DownloadState.DownloadAlready)

val WorkoutResourceDownloader.eventForViewModelFlow: LiveData<WorkoutDownloadUiState>
    get() = uiStateChanges.inState(DownloadState.DownloadSuccess)

val WorkoutResourceDownloader.errorForViewModelFlow: LiveData<Unit>
    get() = completionEvents

/** Only a change after the page starts observing is an event: the state that the download had reached before (sent
 * again to a new observer) is not. */
private fun LiveData<WorkoutDownloadUiState?>.inState(state: DownloadState): LiveData<WorkoutDownloadUiState> =
    MediatorLiveData<WorkoutDownloadUiState>().also { result ->
        val before = value
        result.addSource(this) { if (it !== before && it?.downloadState == state) result.value = it }
    }
