package app.workout2

/**
 * An item the workout screen highlights with a reveal (WorkoutSuspendLambda kind 21 holds the shown one in a state and
 * compares items by identity: a new item restarts the reveal, the same one does not).
 */
open class HighlightItem
