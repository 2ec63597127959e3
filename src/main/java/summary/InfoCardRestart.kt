package summary

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Restart of WorkoutComposables.WorkoutInfoCard: the composable again with the same arguments. */
class InfoCardRestart(
    val workout: app.workout.Workout,
    val modifier: Modifier,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        app.ui.workout2.WorkoutComposables.WorkoutInfoCard(M0.b_2.C(changed or 1), composer, modifier, workout)
    }
}
