package app.workout.review

import life.enerjoy.justfit.feature.workout.ui.WorkoutActionInfoActivity

class ActivityValueSupplier(
    private val activity: WorkoutActionInfoActivity,
    private val feedbackView: Int
) : Function0<Float> {
    /**
     * 0 gives the start translation, 1 the target translation, and any other value the goal start
     * translation.
     */
    override fun invoke(): Float {
        return when (feedbackView) {
            0 -> activity.getStartTransYF()
            1 -> activity.getTargetTransYF()
            else -> activity.getGoalStartTransYF()
        }
    }
}
