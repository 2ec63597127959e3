package app.workout.review

/**
 * A plan progress row of the workout detail list (app.workout2.WorkoutItemContent): a bar [percent] of the available
 * width; a full frame draws a whole-width bar with the percentage bar below it.
 */
class PlanFrame(val isFull: Boolean, val percent: Int) : FrameState()
