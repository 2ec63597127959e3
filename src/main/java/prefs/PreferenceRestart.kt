/*
 * Keeps the arguments of one WorkoutComposables.PreferenceScreen call so that invoking it repeats
 * that call.
 */
package prefs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Restart of WorkoutComposables.PreferenceScreen: the composable again with the same arguments. */
class PreferenceRestart(
    val modifier: Modifier,
    val enabled: Boolean,
    val viewModel: profile.ProfileViewModel,
    val onDone: Function0<Unit>,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // PreferenceScreen takes its arguments in a different order from the fields: the changed
        // value, with its lowest bit set, comes first.
        app.ui.workout2.WorkoutComposables.PreferenceScreen(M0.b_2.C(changed or 1), viewModel, composer, modifier, onDone, enabled)
    }
}
