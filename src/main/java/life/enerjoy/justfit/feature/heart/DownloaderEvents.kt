package life.enerjoy.justfit.feature.heart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import workout.download.DownloadState
import workout.download.WorkoutDownloadUiState
import workout.download.WorkoutResourceDownloader

/**
 * The workout downloader's events as the heart-rate result page (from a workout) reads them: the workout's media is
 * already on the device, its download has finished (either moves on to the pre-start), or the download failed (the
 * downloader's completion event, which it sends only on a failure or a stall).
 */
val WorkoutResourceDownloader.remoteWorkoutMediaSourceFlow: LiveData<WorkoutDownloadUiState>
    get() = uiStateChanges.inState(DownloadState.DownloadAlready)

val WorkoutResourceDownloader.eventForViewModelFlow: LiveData<WorkoutDownloadUiState>
    get() = uiStateChanges.inState(DownloadState.DownloadSuccess)

val WorkoutResourceDownloader.errorForViewModelFlow: LiveData<Unit>
    get() = completionEvents

private fun LiveData<WorkoutDownloadUiState?>.inState(state: DownloadState): LiveData<WorkoutDownloadUiState> =
    MediatorLiveData<WorkoutDownloadUiState>().also { result ->
        result.addSource(this) { if (it?.downloadState == state) result.value = it }
    }
