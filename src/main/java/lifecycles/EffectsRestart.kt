package lifecycles

import androidx.compose.runtime.Composer

/** Restart of WorkoutComposables.DialogLifecycleEffects: the composable again with the same arguments. */
class EffectsRestart(
    val visibleEntries: List<*>,
    val entries: Collection<*>,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        app.ui.workout2.WorkoutComposables.DialogLifecycleEffects(visibleEntries, entries, composer, M0.b_2.C(changed or 1))
    }
}
