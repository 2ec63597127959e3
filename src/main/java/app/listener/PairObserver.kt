package app.listener

import androidx.lifecycle.Observer
import life.enerjoy.justfit.feature.heart.WorkoutReadyFragment

/**
 * Observes the paywall navigation event for one emission only.
 */
class PairObserver(
    private val fragment: WorkoutReadyFragment,
    private val mode: Int
) : Observer<Pair<*, *>> {
    override fun onChanged(value: Pair<*, *>) {
        when (mode) {
            0 -> {
                // Removing itself on the first value means each registration made by
                // StartClickListener fires once.
                fragment.paywallViewModel.navigationEvent.removeObserver(this)
                fragment.heartRateViewModel
            }
            else -> {
                fragment.paywallViewModel.navigationEvent.removeObserver(this)
                fragment.heartRateViewModel
            }
        }
    }
}
