/*
 * Runnable for the workout play screen, chosen by kind. Kind 0 refreshes the control frames. Kind
 * 1 requests an orientation when auto-rotate is enabled. Any other kind hides the fade overlay and
 * resets its alpha to 1. Every branch first checks isBindingNull, so binding!! is never reached
 * while the binding is null.
 */
package app.workout.review

import android.view.View
import databinding.FragmentWorkoutPlayBinding
import life.enerjoy.justfit.feature.workout.ui.WorkoutPlayFragment

class WorkoutRunnable(
    private val fragment: WorkoutPlayFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (!fragment.isBindingNull) {
                    fragment.updateControlFrames()
                }
            }
            1 -> {
                if (!fragment.isBindingNull && fragment.playViewModel.orientationSetting.isAutoRotate()) {
                    fragment.requireActivity().setRequestedOrientation(13)
                }
            }
            else -> {
                // The alpha goes back to 1 while the overlay is hidden, so it is fully opaque the
                // next time it is shown.
                if (!fragment.isBindingNull) {
                    (fragment.binding!! as FragmentWorkoutPlayBinding).fadeOverlay?.visibility = View.GONE
                    (fragment.binding!! as FragmentWorkoutPlayBinding).fadeOverlay?.alpha = 1.0f
                }
            }
        }
    }
}
