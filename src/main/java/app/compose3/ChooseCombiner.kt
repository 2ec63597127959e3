package app.compose3

import M0.callComposable
import androidx.compose.runtime.Composer

/**
 * WorkoutDoneShareFragment's content in compiled form: the share card viewer (ViewerScreen) over the workout's icon,
 * kcal, minutes, sets and days; its close button dismisses the dialog. myPlanDayNumber and workoutId are held as the
 * fragment hands them.
 */
class ChooseCombiner(
    @JvmField val iconIndex: Int,
    @JvmField val kcal: Int,
    @JvmField val minutes: Int,
    @JvmField val setCount: Int,
    @JvmField val days: Int,
    @JvmField val myPlanDayNumber: Int?,
    @JvmField val workoutId: String,
    @JvmField val fragment: WorkoutDoneShareFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composer.callComposable {
            ViewerScreen(iconIndex, kcal, minutes, setCount, days, null) { fragment.animateDismiss() }
        }
    }
}
