package app.screens

import app.workout.Workout
import app.workout4.WorkoutSelectViewModel
import life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining

/*
 * The names that WorkoutStartAction (a boost's workout card click) reads, as LambdaDispatcher2 kind 2 reads
 * the same click (app/compose/BoostNames.kt): a game is a mini-game boost, the boost's info is its detail,
 * whose name is the boost name; a boost workout opens as the workout selected under the boost's name.
 */

fun BoostTraining.isGame(): Boolean = isWorkoutGame

fun BoostTraining.boostInfo(): BoostTraining.Detail? = detail

fun BoostTraining.Detail.name(): String? = boostName

fun Workout.name(): String = name

fun WorkoutSelectViewModel.openBoostWorkout(workout: Workout, boostName: String) = emitWorkout(workout, boostName)
