package boost

import androidx.lifecycle.ViewModel

/**
 * The Boost tab's view model (BoostTabFragment.boostViewModel): the ids of the cards already shown
 * on this tab, so that each card's show is logged once (SuspendBlock kind 4).
 */
class BoostViewModel : ViewModel() {
    val selectedIds: MutableSet<String> = LinkedHashSet()
}
