package workoutdetail

import androidx.compose.runtime.Composer

/** Restart of WorkoutComposables.BodyPartImage: the composable again with the same arguments. */
class BodyPartRestart(
    val imageRes: Int,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        app.ui.workout2.WorkoutComposables.BodyPartImage(imageRes, M0.b_2.C(changed or 1), composer)
    }
}
