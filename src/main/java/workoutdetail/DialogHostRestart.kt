package workoutdetail

import androidx.compose.runtime.Composer
import androidx.navigation.compose.DialogNavigator

/** Restart of WorkoutComposables.DialogHost: the composable again with the same arguments. */
class DialogHostRestart(
    val dialogNavigator: DialogNavigator,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        app.ui.workout2.WorkoutComposables.DialogHost(dialogNavigator, composer, M0.b_2.C(changed or 1))
    }
}
