/*
 * Recomposition restart for the music panel: invoking it calls MusicPanel again with the captured
 * callbacks.
 */
package flows

import androidx.compose.runtime.Composer

/** Restart of WorkoutComposables.MusicPanel: the composable again with the same arguments. */
class PanelRestart(
    val onDismiss: Function0<Unit>,
    val onFirstAction: Function0<Unit>,
    val onSecondAction: Function0<Unit>,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Uses the captured changed with its lowest bit set; the incoming flags are not read.
        app.ui.workout2.WorkoutComposables.MusicPanel(onDismiss, onFirstAction, onSecondAction, composer, M0.b_2.C(changed or 1))
    }
}
