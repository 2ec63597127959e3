package app.screens

import app.workout.Workout
import workout.download.WorkoutResourceDownloader

/**
 * The boost workout's resources (BoostDetailActions kind 2): requestDownload under the name the detail page calls; true when
 * all the workout's files are in (handed on as isMiniGameBoostResourceReady).
 */
fun WorkoutResourceDownloader.track(workout: Workout): Boolean = requestDownload(workout)
