package zg

import app.workout.Workout

/** The special plan's workout held for the player (workout ids holding "SpecialPlanIdentifier" play this one). */
object SpecialPlans {
    var plan: Workout? = null
}
