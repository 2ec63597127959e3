package workoutdetail

import androidx.compose.runtime.Composer

/** Restart of a WorkoutComposables composable of one argument: kind 1 MeasureEntry, kind 0 MusicPlayerSheet; each runs again with the same argument. */
class PlayerRestart(val onClick: Any?, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        val updated = M0.b_2.C(changed or 1)
        when (kind) {
            1 -> app.ui.workout2.WorkoutComposables.MeasureEntry(onClick as Function0<Unit>, composer, updated)
            0 -> app.ui.workout2.WorkoutComposables.MusicPlayerSheet(onClick as Function0<Unit>, composer, updated)
            else -> throw IllegalArgumentException("PlayerRestart kind $kind")
        }
    }
}
