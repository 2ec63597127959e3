package plans

import androidx.compose.runtime.Composer

/** Restart of WorkoutComposables.WorkoutOverview: the composable again with the same arguments. */
class OverviewRestart(
    val workout: app.workout.Workout,
    val onMusic: Function0<Unit>,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        app.ui.workout2.WorkoutComposables.WorkoutOverview(workout, onMusic, composer, M0.b_2.C(changed or 1))
    }
}
