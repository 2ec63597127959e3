/*
 * Reruns WorkoutDetailScreen with the arguments stored at construction, so the restart draws the
 * same screen again. The flags given to invoke are not used.
 */
package detailscreens

import androidx.compose.runtime.Composer

/** Restart of WorkoutComposables.WorkoutDetailScreen: the composable again with the same arguments. */
class ScreenRestart(
    val workoutId: String,
    val index: Int,
    val groupName: String,
    val workoutViewModel: workoutvm.WorkoutViewModel,
    val detailViewModel: workoutdetail.DetailViewModel,
    val onBack: Function0<Unit>,
    val onStart: Function1<Any?, Unit>,
    val onMeasureHeartRate: Function1<Any?, Unit>,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // changed or 1 sets the lowest bit: with changed 4, the call gets M0.b_2.C(5).
        app.ui.workout2.WorkoutComposables.WorkoutDetailScreen(workoutId, index, groupName, workoutViewModel, detailViewModel, onBack, onStart, onMeasureHeartRate, composer, M0.b_2.C(changed or 1))
    }
}
