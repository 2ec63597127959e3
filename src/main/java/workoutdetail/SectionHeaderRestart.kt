package workoutdetail

import androidx.compose.runtime.Composer

/** Restart of WorkoutComposables.SectionHeader: the composable again with the same arguments. */
class SectionHeaderRestart(
    val topPadding: Float,
    val sectionNumber: Int,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        app.ui.workout2.WorkoutComposables.SectionHeader(sectionNumber, topPadding, composer, M0.b_2.C(changed or 1))
    }
}
