package plans

import androidx.compose.runtime.Composer

/** Restart of WorkoutComposables.ExerciseRow: the composable again with the same arguments. */
class ExerciseRowRestart(
    val exercise: app.workout.Action,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        app.ui.workout2.WorkoutComposables.ExerciseRow(exercise, composer, M0.b_2.C(changed or 1))
    }
}
