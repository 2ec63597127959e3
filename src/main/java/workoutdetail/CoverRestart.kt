package workoutdetail

import androidx.compose.runtime.Composer

/** Restart of a WorkoutComposables composable of one argument: kind 0 WorkoutCover, kind 1 WorkoutMedia; each runs again with the same argument. */
class CoverRestart(val workout: Any?, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        val updated = M0.b_2.C(changed or 1)
        when (kind) {
            0 -> app.ui.workout2.WorkoutComposables.WorkoutCover(workout as app.workout.Workout, composer, updated)
            1 -> app.ui.workout2.WorkoutComposables.WorkoutMedia(workout as app.workout.Workout, composer, updated)
            else -> throw IllegalArgumentException("CoverRestart kind $kind")
        }
    }
}
