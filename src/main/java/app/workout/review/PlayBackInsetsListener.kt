/*
 * Callback for WorkoutPlayBackFragment whose requestType picks the job. Type 0 takes window insets
 * and lifts tvComplete above the navigation bar. Any other type takes an Int and shows it in
 * tvProgress as the set number.
 */
package app.workout.review

import B2.*

import life.enerjoy.justfit.R
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.dpToPxInt
import app.ui2.StringResources

class PlayBackInsetsListener(
    private val hostFragment: WorkoutPlayBackFragment,
    private val requestType: Int
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (requestType) {
            0 -> {
                // 导航栏（类型掩码 2）底部 inset
                val bottom =
                    (state as androidx.core.view.WindowInsetsCompat).a.g(2).d
                val lp = hostFragment.binding.tvComplete.layoutParams as ConstraintLayout.LayoutParams
                // With a 48 px bar at density 3 the margin is 48 + 48 = 96 px. With no bar it is a
                // flat 32 dp, which is also 96 px there.
                lp.bottomMargin = if (bottom > 0) bottom + 16.dpToPxInt() else 32.dpToPxInt()
                hostFragment.binding.tvComplete.layoutParams = lp
            }
            else ->
                hostFragment.binding.tvProgress.text =
                    StringResources.getFormatted(R.string.workout_set_number, state as Int)
        }
    }
}
