package musiccards

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Restart of WorkoutComposables.MusicCard: the composable again with the same arguments. */
class MusicCardRestart(
    val changed: Int,
    val kind: Int,
    val modifier: Modifier,
    val onClick: Function0<Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        app.ui.workout2.WorkoutComposables.MusicCard(modifier, onClick, composer, M0.b_2.C(changed or 1))
    }
}
