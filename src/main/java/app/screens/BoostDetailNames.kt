package app.screens

import app.result.Success
import app.workout.Workout
import app.workout4.WorkoutActionViewModel
import workout.download.WorkoutResourceDownloader

/**
 * The boost workout's resources (BoostDetailActions kind 2): requestDownload under the name the detail page calls; true when
 * all the workout's files are in (handed on as isMiniGameBoostResourceReady).
 */
fun WorkoutResourceDownloader.track(workout: Workout): Boolean = requestDownload(workout)

// The boost detail page's view model under the name boostDetailScreen declares: its callers hand it the detail fragment's
// scheduleViewModel (app.compose.LambdaDispatcher) and StateViewModel (ComposableLambda), the same class.
typealias BoostDetailViewModel = StateViewModel

// The detail page's state under the name boostDetailScreen reads it with.
typealias BoostDetailState = BoostDetailScreenUiState

/**
 * Loads the boost's program (WSBoostDetailFragment.onCreate, when the shared state holds another program or is still
 * loading): the program is a type-4 workout template (as BoostManager fetches programs); the state then holds it, or
 * an empty program when the load failed.
 */
suspend fun StateViewModel.loadProgram(programId: String, workoutViewModel: WorkoutActionViewModel) {
    uiState.value = BoostDetailScreenUiState(programId, null, true)
    val result = workoutViewModel.fetchWorkout(programId, 4)
    val program = (result as? Success<Workout?>)?.value
    uiState.value = BoostDetailScreenUiState(programId, BoostProgram(program), false)
}
