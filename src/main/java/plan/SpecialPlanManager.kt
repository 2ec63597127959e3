package plan

import app.workout.Workout

/** The special plan's workout under the name the module done page reads it: the one the player plays (zg.SpecialPlans.plan). */
object SpecialPlanManager {
    var specialWorkout: Workout?
        get() = zg.SpecialPlans.plan
        set(value) {
            zg.SpecialPlans.plan = value
        }
}
