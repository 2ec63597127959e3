/*
 * Snapshot of one workout's resource download, published to observers as LiveData.
 */
package workout.download

data class WorkoutDownloadUiState constructor(
    val workoutId: String,
    val workoutType: Int,
    val workoutRound: Int,
    val progress: Float,
    val downloadState: DownloadState,
)
