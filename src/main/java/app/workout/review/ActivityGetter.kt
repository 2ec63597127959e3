package app.workout.review

import androidx.activity.d
import androidx.activity.e
import androidx.activity.g
import life.enerjoy.justfit.feature.workout.ui.WorkoutActivity

class ActivityGetter(
    val activity: WorkoutActivity,
    val selector: Int,
) : Function0<Any?> {

    /**
     * Selectors 0 and 3 both call d(), and 1 and 4 both call g(). Anything else calls e(). These are the store,
     * factory and extras producers of the activity's view models (ViewModelLazy's order).
     */
    override fun invoke(): Any? =
        when (selector) {
            0 -> activity.d()
            1 -> activity.g()
            2 -> activity.e()
            3 -> activity.d()
            4 -> activity.g()
            else -> activity.e()
        }
}
