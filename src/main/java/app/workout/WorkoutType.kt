/*
 * Names workout type codes; Workout.type reads any unknown code as normal.
 */
package app.workout

enum class WorkoutType(val value: Int) {
    normal(1),
}
