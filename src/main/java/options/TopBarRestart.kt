/*
 * Keeps one collapsing top bar call's arguments so the composer can draw it again with them.
 */
package options

import androidx.compose.runtime.Composer

/** Restart of WorkoutComposables.CollapsingTopBar: the composable again with the same arguments. */
class TopBarRestart(
    val title: String,
    val highlight: String,
    val collapseFraction: Float,
    val onBack: Function0<Unit>,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags passed in are ignored; changed is sent with bit 0 set, so 0 becomes 1.
        app.ui.workout2.WorkoutComposables.CollapsingTopBar(title, highlight, collapseFraction, onBack, composer, M0.b_2.C(changed or 1))
    }
}
