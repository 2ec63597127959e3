package app.workout.state

/** Events that the workout screens send each other, such as the workout being done. */
abstract class WorkoutEvent {
    object WorkoutDone : WorkoutEvent()
}
