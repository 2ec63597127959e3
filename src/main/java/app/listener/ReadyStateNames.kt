package app.listener

import androidx.lifecycle.LiveData
import app.workout4.WorkoutActionViewModel
import life.enerjoy.justfit.feature.heart.WorkoutReadyFragment
import workout.download.WorkoutDownloadUiState
import workout.download.WorkoutResourceDownloader

/** Whether the ready page's view is there yet (ReadyStateHandler kind 4), as the review page's isViewReady. */
fun WorkoutReadyFragment.isViewReady(): Boolean = view != null

/** The page's download check (ReadyStateHandler kind 4): the view model's resource tracker. */
val WorkoutActionViewModel.preflightChecker: WorkoutResourceDownloader
    get() = tracker

/** The tracker's download state (ReadyStateHandler kind 4 compares it with DownloadAlready). */
val WorkoutResourceDownloader.downloadState: LiveData<WorkoutDownloadUiState>
    get() = state
