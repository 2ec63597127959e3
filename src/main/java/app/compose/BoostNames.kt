package app.compose

import app.boost.recipe.Recipe
import life.enerjoy.justfit.lanvafen.appserver.body.BoostInfo

/*
 * The boost names that LambdaDispatcher2 kinds 2, 16 and 17 read for their click events (`boost.info?.name`,
 * `recipe.title`): a boost is its own info, whose name is the boost name (ActionDispatcher kind 5 logs
 * boost.boostName for the same events); a recipe's title is its name (Recipe.getTitle).
 */

val BoostInfo.info: BoostInfo get() = this

val BoostInfo.name: String? get() = boostName

val Recipe.title: String? get() = name

/** The last accepted click's time (the 700 ms window of WorkoutSelectViewModel.emitWorkout). */
var app.workout4.WorkoutSelectViewModel.lastClickTime: Long
    get() = lastEmitMillis
    set(value) {
        lastEmitMillis = value
    }

/** A game workout's start request (WorkoutListFragment starts what is posted there). */
val app.workout4.WorkoutSelectViewModel.workoutClicks get() = featuredWorkoutIds

/** A boost workout opened from its boost's list: the workout selected under the boost's name as its group. */
fun app.workout4.WorkoutSelectViewModel.openBoost(workout: app.workout.Workout, boostName: String) = emitWorkout(workout, boostName)
