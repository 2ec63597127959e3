package action

import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneClockInFragment

/**
 * A workout-done page's next step, handed to AchievementManager.flushQueue: it runs once the achievement queue is empty.
 * Kind 26 leaves the clock-in page.
 */
class WorkoutDoneNextAction(private val fragment: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            26 -> (fragment as WorkoutDoneClockInFragment).navigateNext()
        }
    }
}
