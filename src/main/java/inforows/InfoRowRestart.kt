package inforows

import androidx.compose.runtime.Composer

/** Restart of WorkoutComposables.InfoRow: the composable again with the same arguments. */
class InfoRowRestart(
    val iconRes: Int,
    val text: String,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        app.ui.workout2.WorkoutComposables.InfoRow(iconRes, text, composer, M0.b_2.C(changed or 1))
    }
}
