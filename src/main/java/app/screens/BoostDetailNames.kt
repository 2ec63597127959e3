package app.screens

import app.workout.Workout
import workout.download.WorkoutResourceDownloader

/**
 * The boost workout's resources (BoostDetailActions kind 2): requestDownload under the name the detail page calls; true when
 * all the workout's files are in (handed on as isMiniGameBoostResourceReady).
 */
fun WorkoutResourceDownloader.track(workout: Workout): Boolean = requestDownload(workout)

// The boost detail page's view model under the name boostDetailScreen declares: its callers hand it the detail fragment's
// scheduleViewModel (app.compose.LambdaDispatcher) and StateViewModel (ComposableLambda), the same class (step 1).
typealias BoostDetailViewModel = StateViewModel
