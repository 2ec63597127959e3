package app.listeners

import app.workout.review.WorkoutMusicFragment2
import app.workout3.WorkoutSettings

/**
 * A switch's toggle listener by kind. Kind 13 is the workout music page's sound switch (WorkoutMusicFragment2): the
 * workout's voice sound is switched on or off, stored in the workout settings and shown by the review model's
 * isDownloadEnabled, which the switch follows (BooleanCallback kind 0).
 */
class BooleanLatencyListener(private val target: Any?, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (kind) {
            13 -> {
                val fragment = target as WorkoutMusicFragment2
                WorkoutSettings.instance.audioEnable = checked
                fragment.viewModel.isDownloadEnabled.value = checked
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
