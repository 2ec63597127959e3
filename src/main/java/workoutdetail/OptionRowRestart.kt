/*
 * Keeps one OptionRow call's arguments so the composer can run the row again, giving it the saved
 * changed flags instead of the flags it hands to invoke.
 */
package workoutdetail

import androidx.compose.runtime.Composer

/** Restart of WorkoutComposables.OptionRow: the composable again with the same arguments. */
class OptionRowRestart(
    val iconRes: Int,
    val text: String,
    val checked: Boolean,
    val enabled: Boolean,
    val onClick: Function0<Unit>,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The saved flags get their lowest bit set before they pass through M0.b_2.C.
        app.ui.workout2.WorkoutComposables.OptionRow(iconRes, text, checked, enabled, onClick, composer, M0.b_2.C(changed or 1))
    }
}
