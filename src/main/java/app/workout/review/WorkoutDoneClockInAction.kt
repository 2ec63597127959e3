/*
 * Starts the clock-in screen's two animation views after delays tied to the fragment's
 * animationDelayMs. Kind 0 plays the first animation. Any other kind plays the loop animation.
 */
package app.workout.review

import databinding.FragmentWorkoutDoneClockInBinding
import kotlinx.coroutines.delay
import life.enerjoy.justfit.feature.workout.ui.WorkoutDoneClockInFragment

class WorkoutDoneClockInAction(
    private val fragment: WorkoutDoneClockInFragment,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                delay(fragment.animationDelayMs)
                (fragment.binding!! as FragmentWorkoutDoneClockInBinding).firstAnimationView.playAnimation()
            }
            else -> {
                // A repeat count of -1 makes the loop repeat until stopped. With animationDelayMs
                // of 300, it starts at 1,483 ms.
                delay(1183L + fragment.animationDelayMs)
                (fragment.binding!! as FragmentWorkoutDoneClockInBinding).loopAnimationView.setRepeatCount(-1)
                (fragment.binding!! as FragmentWorkoutDoneClockInBinding).loopAnimationView.playAnimation()
            }
        }
    }
}
