package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Restart of WorkoutComposables.TargetAreasCard: the composable again with the same arguments. */
class CardRestart(
    val modifier: Modifier,
    val workout: app.workout.Workout,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        app.ui.workout2.WorkoutComposables.TargetAreasCard(M0.b_2.C(changed or 1), composer, modifier, workout)
    }
}
