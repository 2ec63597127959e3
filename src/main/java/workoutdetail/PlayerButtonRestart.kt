package workoutdetail

import androidx.compose.runtime.Composer

/** Restart of WorkoutComposables.PlayerButton: the composable again with the same arguments. */
class PlayerButtonRestart(
    val iconRes: Int,
    val sizeDp: Int,
    val onClick: Function0<Unit>,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        app.ui.workout2.WorkoutComposables.PlayerButton(iconRes, sizeDp, onClick, composer, M0.b_2.C(changed or 1))
    }
}
