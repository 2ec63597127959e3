/*
 * Keeps a workout row's arguments so that AppUtils.WorkoutItem can be called again with the
 * composer it is handed. Only kind 28 is handled; any other kind throws.
 */
package actions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.core.AppUtils
import app.workout.Workout
import coil.request.ComposeRuntime.updateChangedFlags

/** Restarts a workout row with the same arguments: kind 28 app.core.AppUtils.WorkoutItem (its recompose scope's block). */
class WorkoutItemRestart(
    @JvmField val modifier: Modifier?,
    @JvmField val workout: Workout,
    @JvmField val action: Function0<Unit>,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            // The force argument goes unused. The changed bits get their lowest bit set before
            // updateChangedFlags, so 0 becomes 1.
            28 -> AppUtils.WorkoutItem(modifier, workout, action, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("WorkoutItemRestart kind $kind")
        }
    }
}
