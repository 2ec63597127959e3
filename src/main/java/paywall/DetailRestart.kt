/*
 * Stores one call of WorkoutComposables.WorkoutDetailContent so that it can be repeated with the
 * same workout, group name and four callbacks.
 */
package paywall

import androidx.compose.runtime.Composer

/** Restart of WorkoutComposables.WorkoutDetailContent: the composable again with the same arguments. */
class DetailRestart(
    val workout: app.workout.Workout,
    val groupName: String,
    val onMusic: Function0<Unit>,
    val onMeasure: Function0<Unit>,
    val onStart: Function0<Unit>,
    val onBack: Function0<Unit>,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The flags argument is ignored. changed gets its lowest bit set and goes through M0.b_2.C,
     * marking the call as forced.
     */
    override fun invoke(composer: Composer, flags: Int) {
        app.ui.workout2.WorkoutComposables.WorkoutDetailContent(workout, groupName, onMusic, onMeasure, onStart, onBack, composer, M0.b_2.C(changed or 1))
    }
}
