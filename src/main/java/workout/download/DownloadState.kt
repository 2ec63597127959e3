package workout.download

/**
 * Where a workout's resource download stands (WorkoutDownloadUiState.downloadState). Callers
 * switch on the ordinal: 3 and 4 (already there, downloaded) start the workout, 5 (failed) alerts.
 */
enum class DownloadState {
    Unknown,
    Checking,
    Downloading,
    DownloadAlready,
    DownloadSuccess,
    DownloadFailure,
    LoadingUrl,
}
