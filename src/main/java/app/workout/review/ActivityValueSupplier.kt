package app.workout.review

import life.enerjoy.justfit.feature.workout.ui.WorkoutActionInfoActivity

class ActivityValueSupplier(
    private val activity: WorkoutActionInfoActivity,
    private val feedbackView: Int
) : Function0<Any> {
    /**
     * The activity's view-model producers, as WorkoutActionInfoActivity hands this supplier to its ViewModelDelegate
     * (store 1, factory 0, extras 2).
     */
    override fun invoke(): Any {
        return when (feedbackView) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
