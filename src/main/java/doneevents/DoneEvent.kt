package doneevents

import app.workout.signal.WorkoutEndSignal

/** The done flow's page-left event (app.subscribe2.SwitchFunction1 kind 11, a member's encourage page): WorkoutEndSignal. */
typealias DoneEvent = WorkoutEndSignal
